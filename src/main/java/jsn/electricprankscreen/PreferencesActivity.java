package jsn.electricprankscreen;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: writes the preference file and keys that Final_Current_View.updateSettings reads.
 */
public class PreferencesActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource, so the preferences are bound to this named
        // file rather than the default one.
        getPreferenceManager().setSharedPreferencesName(getString(R.string.preference_name));
        addPreferencesFromResource(R.xml.preferences);
    }
}
