package jsn.electricprankscreen;

/**
 * Screen size in pixels, set by MainActivity and read by Final_Current_View.
 */
public class Config {
    /**
     * Both stay 0 until set; Bitmap.createBitmap in the tests rejects a 0 width or height.
     */
    public static int screenWidth;
    public static int screenHeight;
}
