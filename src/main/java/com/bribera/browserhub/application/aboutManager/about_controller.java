package com.bribera.browserhub.application.aboutManager;

import android.os.Bundle;

import b.b.a.n;

import com.bribera.browserhub.R;

import app.about.AboutHolder;

/**
 * The hub's about screen; it registers itself in AboutHolder.
 */
public class about_controller extends n {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_view);
        AboutHolder.INSTANCE.controller = this;
    }
}
