/*
 * Shows the splash layout, then posts OpenMainActivityRunnable with this activity to the main
 * looper, to run 1500 ms later; MainActivityTest shows that it starts MainActivity and finishes
 * the splash.
 */
package com.bribera.browserhub.application.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bribera.browserhub.R;

import app.ui.OpenMainActivityRunnable;

/**
 * Shows the splash for a moment, then opens the browser.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new Handler(Looper.getMainLooper()).postDelayed(new OpenMainActivityRunnable(this), 1500);
    }
}
