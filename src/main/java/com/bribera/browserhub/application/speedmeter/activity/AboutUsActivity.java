/*
 * Shows the about screen by inflating activity_about_us and nothing more.
 */
package com.bribera.browserhub.application.speedmeter.activity;

import android.os.Bundle;

import b.b.a.n;

import com.bribera.browserhub.R;

public class AboutUsActivity extends n {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
