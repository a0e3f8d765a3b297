/*
 * Robolectric tests that launch the app through Splash, drive the touch view with synthetic
 * MotionEvents and check the outcome through rendered pixels, the Vibrator shadow, a recording
 * SoundPool shadow, toasts, dialogs and started intents. Preferences are written with saveSetting
 * before start(), so the activity finds them when it comes up. Drawing helpers depend on
 * Config.screenWidth and Config.screenHeight, which are set only once MainActivity has started.
 * Static state in RecordingSoundPool and Splash.moreAppsList persists across tests, which is why
 * setUp resets the recorder.
 */
package jsn.electricprankscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics mode makes view.draw produce real pixels that getPixel can read, and the shadows
 * entry puts RecordingSoundPool in place of the stock SoundPool shadow.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ElectricPrankScreenTest.RecordingSoundPool.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElectricPrankScreenTest {

    /** Records what the app asks of the SoundPool beyond what ShadowSoundPool keeps. */
    @Implements(SoundPool.class)
    public static class RecordingSoundPool extends ShadowSoundPool {
        /**
         * Static because Robolectric creates the shadow instances itself and the tests never hold
         * a reference to them.
         */
        static List<Integer> stopped = new ArrayList<Integer>();
        static boolean released;

        /**
         * Replaces the stock stop so each call, and the stream id it got, can be counted.
         */
        @Implementation
        protected void stop(int streamId) {
            stopped.add(streamId);
        }

        @Implementation
        protected void release() {
            released = true;
        }
    }

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static fields keep their values from the previous test, so they must be reset before
        // each one.
        RecordingSoundPool.stopped.clear();
        RecordingSoundPool.released = false;
    }

    /**
     * key is a string resource id whose text is the preference key; a Boolean value is stored with
     * putBoolean and any other value is cast to String, so other types throw ClassCastException.
     * commit writes at once, before the activity is started.
     */
    private void saveSetting(int key, Object value) {
        android.content.SharedPreferences.Editor editor =
                app.getSharedPreferences(app.getString(R.string.preference_name), Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) editor.putBoolean(app.getString(key), (Boolean) value);
        else editor.putString(app.getString(key), (String) value);
        editor.commit();
    }

    /** Starts the app as its launcher does: Splash, then the activity it opens. */
    private ActivityController<MainActivity> start() {
        // Splash receives the same launch intent the home screen would send.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Splash must finish itself after starting the next screen.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // setup drives MainActivity through create, start and resume, so the view exists and its
        // settings are loaded.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    private Final_Current_View view(MainActivity activity) {
        // Relies on the touch view being the only child of the content frame.
        return (Final_Current_View) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void touch(Final_Current_View view, int action, float x, float y) {
        // Zero down time, event time and meta state; only the action and coordinates matter to the
        // view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private Bitmap draw(Final_Current_View view) {
        // The bitmap matches the screen size the app recorded, so pixel coordinates match touch
        // coordinates.
        Bitmap bitmap = Bitmap.createBitmap(Config.screenWidth, Config.screenHeight, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A pixel value of 0 is fully transparent black, so any drawing at all makes this false.
     */
    private boolean blank(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) != 0) return false;
        return true;
    }

    /**
     * Steps 120 pixels from (x, y) by (dx, dy); for example (0, 1) from the top middle checks rows
     * 0 through 119. The caller keeps every step inside the bitmap.
     */
    private boolean litWithin120(Bitmap bitmap, int x, int y, int dx, int dy) {
        for (int i = 0; i < 120; i++)
            if (bitmap.getPixel(x + i * dx, y + i * dy) != 0) return true;
        return false;
    }

    /** Counts the pixels whose red channel exceeds blue by a clear margin (sign 1) or the reverse (-1). */
    private int tinted(Bitmap bitmap, int sign) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // Red is bits 16 to 23 and blue bits 0 to 7; for 0xFFC83C14, red 200 minus blue 20
                // is 180, so it counts for sign 1 but gives -180 for sign -1.
                if (sign * (((p >> 16) & 0xff) - (p & 0xff)) > 40) count++;
            }
        return count;
    }

    private AlertDialog backMenu(MainActivity activity) {
        // Both halves of the key press are sent, so the activity sees a full Back press whichever
        // event it reacts to.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the tasks queued on the main looper so the dialog is actually shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void choose(MainActivity activity, int item) {
        // Item indexes follow the menu order: 0 Settings, 1 Rate us, 2 More apps, 3 Exit.
        shadowOf(backMenu(activity)).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherFillsMoreAppsAndOpensTouchScreen() {
        MainActivity activity = start().get();
        // Expects the more_apps resource array to hold exactly one link.
        assertEquals(1, Splash.moreAppsList.size());
        assertTrue(Splash.moreAppsList.get(0).get(Splash.TAG_ACCOUNT_LINK).startsWith("https://"));
        assertNotNull(view(activity));
        assertEquals("Toch On Screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void touchDrawsLinesToFingerInSettingColour() {
        saveSetting(R.string.preference_borders_effect, false);
        saveSetting(R.string.preference_color, "red");
        Final_Current_View view = view(start().get());
        // With borders off and no touch, nothing at all is drawn.
        assertTrue(blank(draw(view)));

        touch(view, MotionEvent.ACTION_DOWN, 100, 120);
        Bitmap down = draw(view);
        assertNotEquals(0, down.getPixel(100, 120));
        // The red setting yields red-dominant pixels and no blue-dominant ones.
        assertTrue(tinted(down, 1) > 0);
        assertEquals(0, tinted(down, -1));

        touch(view, MotionEvent.ACTION_MOVE, 200, 300);
        assertNotEquals(0, draw(view).getPixel(200, 300));

        touch(view, MotionEvent.ACTION_UP, 200, 300);
        // Lifting the finger removes every line.
        assertTrue(blank(draw(view)));

        // A touch on the top edge right beside the top-right corner: both ends share y.
        touch(view, MotionEvent.ACTION_DOWN, Config.screenWidth - 2, 0);
        assertNotEquals(0, draw(view).getPixel(Config.screenWidth - 2, 0));
        touch(view, MotionEvent.ACTION_CANCEL, Config.screenWidth - 2, 0);
        // Cancel clears the lines just as lifting does.
        assertTrue(blank(draw(view)));
    }

    @Test
    public void unknownColourKeepsDefaultGlow() {
        saveSetting(R.string.preference_borders_effect, false);
        saveSetting(R.string.preference_color, "purple");
        Final_Current_View view = view(start().get());
        touch(view, MotionEvent.ACTION_DOWN, 100, 120);
        Bitmap down = draw(view);
        // The reverse of the red case: blue-dominant pixels appear and no red-dominant ones.
        assertTrue(tinted(down, -1) > 0);
        assertEquals(0, tinted(down, 1));
    }

    @Test
    public void bordersEffectDrawsBordersOnlyWhenOn() {
        // No saved settings here, so the borders effect is on by its default.
        Final_Current_View view = view(start().get());
        Bitmap on = draw(view);
        // Border lines bend up to 100 px into the screen.
        assertTrue(litWithin120(on, Config.screenWidth / 2, 0, 0, 1));
        // The left and right edges are scanned inward toward the centre.
        assertTrue(litWithin120(on, 0, Config.screenHeight / 2, 1, 0));
        assertTrue(litWithin120(on, Config.screenWidth - 1, Config.screenHeight / 2, -1, 0));
        // The middle of the screen stays clear of border lines.
        assertEquals(0, on.getPixel(Config.screenWidth / 2, Config.screenHeight / 2));

        saveSetting(R.string.preference_borders_effect, false);
        // A fresh start is needed so the saved value is read.
        assertTrue(blank(draw(view(start().get()))));
    }

    @Test
    public void vibrationLoopsWhileTouchedAndStopsOnUpAndPause() {
        ActivityController<MainActivity> controller = start();
        Final_Current_View view = view(controller.get());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        touch(view, MotionEvent.ACTION_DOWN, 100, 120);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Start at once, vibrate 10 ms, pause 100 ms; a repeat index of 1 loops from the 10 ms
        // entry for as long as the finger stays down.
        assertArrayEquals(new long[] {0, 10, 100}, shadowOf(vibrator).getPattern());
        assertEquals(1, shadowOf(vibrator).getRepeat());
        touch(view, MotionEvent.ACTION_UP, 100, 120);
        assertFalse(shadowOf(vibrator).isVibrating());
        touch(view, MotionEvent.ACTION_DOWN, 100, 120);
        touch(view, MotionEvent.ACTION_CANCEL, 100, 120);
        assertFalse(shadowOf(vibrator).isVibrating());

        touch(view, MotionEvent.ACTION_DOWN, 100, 120);
        // Pausing stops vibration even while the finger is still down.
        controller.pause();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void soundLoopsWhileTouchedAndPoolIsReleased() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        Final_Current_View view = view(activity);

        touch(view, MotionEvent.ACTION_DOWN, 100, 120);
        List<ShadowSoundPool.Playback> played =
                shadowOf(activity.soundPool).getResourcePlaybacks(R.raw.shock_volume);
        assertEquals(1, played.size());
        // A loop value of -1 makes SoundPool repeat the sound until it is stopped.
        assertEquals(-1, played.get(0).loop);
        touch(view, MotionEvent.ACTION_UP, 100, 120);
        assertEquals(1, RecordingSoundPool.stopped.size());
        touch(view, MotionEvent.ACTION_DOWN, 100, 120);
        touch(view, MotionEvent.ACTION_CANCEL, 100, 120);
        // One stop for the lift and one for the cancel.
        assertEquals(2, RecordingSoundPool.stopped.size());

        controller.pause().stop().destroy();
        // The pool is released only once the activity is destroyed.
        assertTrue(RecordingSoundPool.released);
    }

    @Test
    public void vibrationAndSoundOffDoNothingOnTouch() {
        saveSetting(R.string.preference_vibration, false);
        saveSetting(R.string.preference_sound, false);
        MainActivity activity = start().get();
        touch(view(activity), MotionEvent.ACTION_DOWN, 100, 120);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.shock_volume));
    }

    @Test
    public void backShowsMenuOfFourItems() {
        AlertDialog dialog = backMenu(start().get());
        assertTrue(dialog.isShowing());
        CharSequence[] items = shadowOf(dialog).getItems();
        // This order fixes the indexes used by choose().
        assertArrayEquals(new CharSequence[] {"Settings", "Rate us", "More apps", "Exit"}, items);
    }

    @Test
    public void settingsAreEditedAndAppliedOnReturn() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        choose(activity, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing MainActivity here imitates leaving it, so the later resume applies the new
        // settings.
        controller.pause();

        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        ListView list = settings.getListView();
        // Row 0 opens the colour list, and its fourth entry is the one the asserts expect to read
        // "orange".
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Each click toggles one checkbox row; the asserts expect all three to end off.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 3, 3);

        // Returning from settings applies the edited values to the view.
        controller.resume();
        Final_Current_View view = view(activity);
        assertEquals("orange", view.color);
        assertFalse(view.vibration);
        assertFalse(view.bordersEffect);
        assertFalse(view.sound);
    }

    @Test
    public void rateUsOpensStorePage() {
        MainActivity activity = start().get();
        choose(activity, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent carries the store link as its data.
        assertEquals(Glob.store_link, intent.getDataString());
    }

    @Test
    public void rateUsWithoutMarketAppSaysSo() {
        MainActivity activity = start().get();
        // With activity checking on, starting an intent no installed app can handle throws, which
        // the app reports with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(activity, 1);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensFirstAccountLinkWhenOnline() {
        MainActivity activity = start().get();
        choose(activity, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Splash.moreAppsList.get(0).get(Splash.TAG_ACCOUNT_LINK), intent.getDataString());
    }

    @Test
    public void moreAppsOfflineSaysSo() {
        MainActivity activity = start().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means the device is treated as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        choose(activity, 2);
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        // No browser intent is sent while offline.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitFinishes() {
        MainActivity activity = start().get();
        choose(activity, 3);
        // Exit finishes the activity instead of showing another screen.
        assertTrue(activity.isFinishing());
    }
}
