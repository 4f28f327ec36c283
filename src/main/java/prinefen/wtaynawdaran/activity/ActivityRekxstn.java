package prinefen.wtaynawdaran.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import prinefen.wtaynawdaran.R;

/**
 * The settings screen: the font, keeping the screen on, and asking before exit, all stored in the
 * default preferences that the other screens read.
 */
public class ActivityRekxstn extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.rekxstn);
    }
}
