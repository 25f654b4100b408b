/*
 * Lists stored speed records. onCreate opens the same "myspeed" database the test screen writes
 * and loads a banner ad. It then calls loadRecords, which reads every employees row into
 * recordList and binds the list through a SpeedRecordAdapter that also receives the database.
 * onDestroy closes the database.
 */
package com.bribera.browserhub.application.speedmeter.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import b.b.a.n;

import com.bribera.browserhub.R;
import com.google.android.gms.ads.AdView;

import app.hub.core.lib.speed.adapter.SpeedRecordAdapter;
import app.hub.core.lib.speed.listener.ResultBackListener;
import app.hub.core.lib.speed.util.SpeedRecord;
import d.h.b.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

public class SpeedTestResult extends n {

	public ListView listView;

	public SpeedRecordAdapter recordAdapter;

	public List<SpeedRecord> recordList;

	public SQLiteDatabase database;
	public ImageButton homeButton;


	public final void loadRecords() {
		Cursor c = database.rawQuery("SELECT * FROM employees", null);
		if (c.moveToFirst()) {
			do {
				// Columns are read by position, in the id, upload, download, date order of the
				// table definition, so any schema change must be mirrored here.
				recordList.add(new SpeedRecord(
						c.getInt(0),
						c.getString(1),
						c.getString(2),
						c.getString(3)
				));
			} while (c.moveToNext());
		}
		c.close();
		recordAdapter = new SpeedRecordAdapter(this, R.layout.list_layout_employee, recordList, database);
		listView.setAdapter(recordAdapter);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speed_test_result);
		listView = findViewById(R.id.listViewEmployees);
		homeButton = findViewById(R.id.home);

		recordList = new ArrayList<>();


		d_2.a_2 builder = new d_2.a_2();
		d_2 adRequest = builder.a();
		AdView adView = findViewById(R.id.adView);
		adView.a(adRequest);

		database = openOrCreateDatabase("myspeed", MODE_PRIVATE, null);
		// Any exception, such as the table being absent before a test has ever run, is swallowed,
		// and the list is then left without an adapter.
		try {
			loadRecords();
		} catch (Exception e) {


		}
		homeButton.setOnClickListener(new ResultBackListener(this));

	}

	@Override
	public void onDestroy() {
		// Closes the handle opened in onCreate before the superclass teardown.
		database.close();
		super.onDestroy();
	}


}
