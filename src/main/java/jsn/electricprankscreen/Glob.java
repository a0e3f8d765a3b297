/*
 * Holds app-wide constant strings: the store page address used by the rate action, the app name
 * and an ad unit id.
 */
package jsn.electricprankscreen;

public class Glob {

    public static String store_link ="https://play.google.com/store/apps/details?id=jsn.electricprankscreen";
    public static String app_name = "Electric Prank Screen";

    public static String Interstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";   //inter

}
