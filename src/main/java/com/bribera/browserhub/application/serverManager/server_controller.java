/*
 * Shows the server list. onCreate registers this activity in ServerActivityHolder, finds the
 * RecyclerView and gives it a ServerAdapter with a vertical LinearLayoutManager. It then sets
 * full-sensor orientation through the holder, which depends on bindActivity having run first.
 */
package com.bribera.browserhub.application.serverManager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.a.n;

import com.bribera.browserhub.R;

import app.hub.core.lib.server.ServerActivityHolder;
import app.hub.core.lib.server.ServerAdapter;

public class server_controller extends n {

	public RecyclerView serverList;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.server_view);
		bindActivity();
		findListView();

		setupRecyclerView();

		ServerActivityHolder.instance.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

	}

	public void setupRecyclerView() {
		ServerAdapter adapter = new ServerAdapter();
		serverList.setAdapter(adapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		serverList.setLayoutManager(layoutManager);
	}

	/**
	 * Takes a View, so it is a click handler and not an override of the system back action; it
	 * finishes whichever activity the holder currently holds.
	 */
	public void onBackPressed (View v){
		ServerActivityHolder.instance.activity.finish();
	}

	public void bindActivity() {
		ServerActivityHolder.instance.activity = this;
	}

	public void findListView() {
		serverList = findViewById(R.id.listview);
	}


}
