/*
 * Runs the speed test screen. onCreate opens the private "myspeed" database, creates its employees
 * table if absent and loads a banner ad. It then starts a SpeedTestThread and hands the begin
 * button to StartTestListener with a two-decimal formatter. speedToAngle maps a speed to an angle
 * piecewise, and the static speedResult and pingResult fields are shared across instances.
 */
package com.bribera.browserhub.application.speedmeter.activity;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import b.b.a.n;

import com.bribera.browserhub.R;
import com.google.android.gms.ads.AdView;

import app.hub.core.lib.speed.listener.BackClickListener;
import app.hub.core.lib.speed.listener.StartTestListener;
import app.hub.core.lib.speed.util.SpeedTestThread;
import d.h.b.a.a.d_2;

import java.text.DecimalFormat;
import java.util.HashSet;

public class SpeedTestActivity extends n {


    public HashSet<String> uniqueValues;
    public ImageButton homeButton;
    public SpeedTestThread speedTestThread = null;
    public SQLiteDatabase speedDatabase;
    public static int speedResult;


    /**
     * Linear within each range: 0.5 gives 15, 5 gives 60, 20 gives 120, 40 gives 165, 75 gives 210
     * and 100 gives 240. The ranges meet at 10, 30 and 50, but 1.0 gives 30 while just above 1
     * gives about 36. Speeds above 100 return 0, and negative speeds give a negative angle.
     */
    public int speedToAngle(double speed) {
        int angle = 0;
        if (speed <= 1.0)
            angle = (int) (30 * speed);
        else if (speed <= 10.0d)
            angle = (int) ((6 * speed) + 30);
        else if (speed <= 30.0d)
            angle = (int) ((3 * (speed - 10)) + 90);
        else if (speed <= 50.0d)
            angle = (int) ((1.5 * (speed - 30)) + 150);
        else if (speed <= 100.0d)
            angle = (int) ((1.2 * (speed - 50)) + 180);
        return angle;
    }

    public static int pingResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);

        homeButton = findViewById(R.id.home);
        Button beginButton = findViewById(R.id.startButton);
        DecimalFormat precision = new DecimalFormat("#.##");
        beginButton.setText("Begin Test");
        speedDatabase = openOrCreateDatabase("myspeed", MODE_PRIVATE, null);
        // Upload and download are stored as text; SpeedTestResult reads this same database name
        // and table.
        speedDatabase.execSQL("CREATE TABLE IF NOT EXISTS employees (\n" +
                "    id INTEGER NOT NULL CONSTRAINT employees_pk PRIMARY KEY AUTOINCREMENT,\n" +
                "    upload varchar(200) NOT NULL,\n" +
                "    download varchar(200) NOT NULL,\n" +
                "    date datetime NOT NULL\n" +
                ");");
        homeButton.setOnClickListener(new BackClickListener(this));
        uniqueValues = new HashSet<>();
        d_2.a_2 builder = new d_2.a_2();
        d_2 adRequest = builder.a();
        AdView adView = findViewById(R.id.adView);
        adView.a(adRequest);
        speedTestThread = new SpeedTestThread();
        speedTestThread.start();
        beginButton.setOnClickListener(new StartTestListener(this, beginButton, precision));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate on first launch, and each call creates and starts a
        // new thread, with the field keeping only the latest.
        speedTestThread = new SpeedTestThread();
        speedTestThread.start();
    }


}
