/*
 * Opens the speed meter screen. On API 23 and later, onCreate asks for a battery optimization
 * exemption. It starts ServiceStarter and DataService when their flags show they are not running,
 * sends a broadcast, and then adds a MeterFragment to content_frame. The fragment is added by
 * performing each transaction step inline, so the checks and their order below must be kept.
 */
package com.bribera.browserhub.application.speedmeter.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.util.LogWriter;

import b.b.a.n;
import b.m.a.B;
import b.m.a.g_2;
import b.m.a.u;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.speedmeter.service.DataService;

import app.hub.core.lib.speed.fragment.MeterFragment;
import app.hub.core.lib.speed.util.ServiceStarter;

import java.io.PrintWriter;
import java.lang.reflect.Modifier;

public class HomeActivity extends n {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_bar_main);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String packageName = getPackageName();
			PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
			if (!pm.isIgnoringBatteryOptimizations(packageName)) {
				Intent prowerIntent = new Intent();
				prowerIntent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
				prowerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				prowerIntent.setData(Uri.parse("package:" + packageName));
				startActivity(prowerIntent);

			}
		}

		if(!ServiceStarter.started)
			ServiceStarter.start();

		if (!DataService.running) {
			Intent dataService = new Intent(this, DataService.class);
			startService(dataService);
		}
		// The broadcast carries only a fixed action string and no extras, and it goes out on every
		// onCreate.
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction("com.samplevendor.internetmeter");
		sendBroadcast(broadcastIntent);
		g_2 fragment = new MeterFragment();
		b.m.a.a_2 transaction = (b.m.a.a_2) h().a();
		// Add the fragment to the content frame and commit the transaction
		int modifiers = MeterFragment.class.getModifiers();
		if (MeterFragment.class.isAnonymousClass() || !Modifier.isPublic(modifiers)
				|| MeterFragment.class.isMemberClass() && !Modifier.isStatic(modifiers)) {
			throw new IllegalStateException("Fragment " + MeterFragment.class.getCanonicalName()
					+ " must be a public static class to be  properly recreated from instance state.");
		}
		int containerViewId = fragment.w;
		// A container id of 0 passes; any other id besides content_frame throws, so a fragment is
		// never moved to a different container.
		if (containerViewId != 0 && containerViewId != R.id.content_frame) {
			throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + fragment.w
					+ " now " + R.id.content_frame);
		}
		fragment.w = R.id.content_frame;
		fragment.x = R.id.content_frame;
		// An op with code 2 wrapping the fragment is added, and the fragment receives
		// transaction.r.
		transaction.a(new B.a_2(2, fragment));
		fragment.s = transaction.r;
		// The s flag marks the transaction as committed; it is checked before being set, so a
		// second pass over the same transaction throws.
		if (transaction.s) {
			throw new IllegalStateException("commit already called");
		}
		// When u.c is true, the transaction is dumped to the log under the FragmentManager tag
		// before the commit completes.
		if (u.c) {
			Log.v("FragmentManager", "Commit: " + transaction);
			LogWriter logWriter = new LogWriter("FragmentManager");
			PrintWriter writer = new PrintWriter(logWriter);
			transaction.a("  ", writer);
			writer.close();
		}
		transaction.s = true;
		transaction.t = transaction.h ? transaction.r.a(transaction) : -1;
		transaction.r.a(transaction, false);


	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
