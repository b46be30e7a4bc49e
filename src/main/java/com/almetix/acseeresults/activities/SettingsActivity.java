/*
 * Only inflates activity_settings, with no state, extras or handlers of its own; HomeTest checks
 * that the home screen's ad_image_nav starts it.
 */
package com.almetix.acseeresults.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.almetix.acseeresults.R;

/**
 * Settings screen, opened from the home screen's ad_image_nav.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
