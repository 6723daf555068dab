package com.veldanex.womengym.Clases.helper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.veldanex.womengym.R;

/**
 * Settings of the guided class: durations, beep, speech, endless mode and which exercises are on.
 * The values go to the default shared preferences, where every exercise and rest screen reads them.
 */
public class UserSettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ajustes);
        addPreferencesFromResource(R.xml.user_settings);
        addPreferencesFromResource(R.xml.user_settings_exercises);
        addPreferencesFromResource(R.xml.user_settings_duration);
    }
}
