/*
 * Builds the shared more-apps list from the resource string array, one map per link under the same
 * key, then hands control to MainActivity; other code reads the list only after this runs.
 */
package jsn.electricprankscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Launcher: fills the more-apps list from the app's resources, then opens MainActivity.
 */
public class Splash extends Activity {
    public static final String TAG_ACCOUNT_LINK = "account_link";
    public static ArrayList<HashMap<String, String>> moreAppsList = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is static and outlives this activity, so clearing first keeps a repeated launch
        // from adding every link a second time.
        moreAppsList.clear();
        for (String link : getResources().getStringArray(R.array.more_apps)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(TAG_ACCOUNT_LINK, link);
            moreAppsList.add(map);
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the launcher screen, so Back from MainActivity does not return here.
        finish();
    }
}
