/*
 * Hosts the electric effect. onCreate records the screen size into Config, reads the status bar
 * height and loads the touch sound into a SoundPool, all of which the view reads. Each onResume
 * builds a fresh Final_Current_View, makes it the content and applies the saved settings, so
 * changes made in the preferences screen take effect on return. Back opens a menu of settings,
 * rating, more apps and exit instead of leaving.
 */
package jsn.electricprankscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends Activity {
    /**
     * Replaced on each resume; onPause stops vibration on whichever view is current.
     */
    private Final_Current_View drawView;
    private String TAG = getClass().getName().substring("com.suppergamesandroid.".length());
    private boolean LOG = true;

    private Context context;
    Button btnStart;
    /**
     * Public so the view can play and stop the touch sound; released in onDestroy.
     */
    public SoundPool soundPool;
    public int touchSound;

    public int closeCount;
    /**
     * Subtracted from the screen height when the view places its bottom corners, so it must be set
     * before the first onResume.
     */
    public int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LOG) Log.e(TAG, "onCreate");
        context = this;

        // Both steps must finish before onResume builds the view, because its constructor reads
        // the Config sizes and statusBarHeight.
        initScreenResolution();
        statusBarHeight = getStatusBarHeight();

        // Allows up to 10 simultaneous streams on the music stream. The sample id returned by load
        // is what the view passes to play.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        touchSound = soundPool.load(this, R.raw.shock_volume, 1);


        Toast.makeText(getApplicationContext(),"Toch On Screen",Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        if (LOG) Log.e(TAG, "onResume");
        super.onResume();
        // A new view on each resume means settings are reread after the preferences screen closes.
        // The previous view's redraw loop ends once it is detached.
        drawView = new Final_Current_View(this);
        setContentView(drawView);
        // Must follow construction: until it runs, the view's color is null and its feature flags
        // are false.
        drawView.updateSettings();
    }

    @Override
    protected void onPause() {
        if (LOG) Log.e(TAG, "onPause");
        super.onPause();
        drawView.stopVibrate();
    }

    @Override
    protected void onDestroy() {
        if (LOG) Log.e(TAG, "onDestroy");
        super.onDestroy();
        // Frees the loaded sample and any playing streams.
        soundPool.release();
    }

    /**
     * Replaces the default back handling with the action menu; leaving goes through its Exit item,
     * which calls finish.
     */
    public void onBackPressed() {
        if (LOG) Log.e(TAG, "onBackPressed");

         showDialog();
    }

    @SuppressLint("NewApi")
    private void initScreenResolution() {
        if (LOG) Log.e(TAG, "initScreenResolution");
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        // Static fields, read by the view when it places corners and random edge points.
        Config.screenWidth = point.x;
        Config.screenHeight = point.y;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when no such
     * resource is found.
     */
    public int getStatusBarHeight() {
        if (LOG) Log.e(TAG, "getStatusBarHeight");
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        if (LOG) Log.e(TAG, "statusBarHeight - " + result);
        return result;
    }


    private void showDialog() {
        // The item order must match the case numbers in the click handler below.
        final CharSequence[] items = {getString(R.string.settings), getString(R.string.ratetus),getString(R.string.more), getString(R.string.exit)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Action");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0: //Settings
                        startActivity(new Intent(getApplicationContext(), PreferencesActivity.class));
                        break;
                    case 1: //RATE Us
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.store_link));
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2: //MORE Apps
                        if(isOnline())
                        {
                            try {
                                // Reads the first entry of Splash's list. Any exception while
                                // reading or opening it is caught and ignored, so the item then
                                // does nothing.
                                String link = Splash.moreAppsList.get(0).get(Splash.TAG_ACCOUNT_LINK);
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                            } catch (Exception e) {

                            }
                        }
                        else {
                            Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3: // Exit
                        finish();
                        break;
                }
            }
        });
        builder.create().show();

    }


    /**
     * Returns false when there is no active network, because getActiveNetworkInfo returns null
     * then.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Runs the default back behavior that onBackPressed above overrides.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }



}
