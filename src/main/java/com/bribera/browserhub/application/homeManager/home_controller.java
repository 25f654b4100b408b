/*
 * Drives the main screen. onCreate inflates the layout and stores this activity in the static
 * activityContext and in AppContext. It wraps the connection widgets in a HomeView, wires the
 * drawer and flag button, prepares an interstitial ad, and starts DataService when its running
 * flag is false. toggleConnection reads HomeView.state, picks the next ConnectionState and may
 * record a follow-up in AdLoadHolder.pendingState. The show methods repaint the button, status
 * text, background drawable and loading image. Drawer taps arrive in a(MenuItem), which routes
 * them to Navigator, the share chooser or MainActivity and then closes the drawer.
 */
package com.bribera.browserhub.application.homeManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.TypedValue;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.a.n;
import b.t.N;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.activity.MainActivity;
import com.bribera.browserhub.application.helperManager.OnClearFromRecentService;
import com.bribera.browserhub.application.speedmeter.service.DataService;
import com.google.android.material.navigation.NavigationView;

import app.service.ServiceControl;
import app.home.ActivityFinisher;
import app.home.AppContext;
import app.home.DelayThread;
import app.home.HomeView;
import app.home.NavigationClickListener;
import app.home.Navigator;
import app.constants.ConnectionState;
import app.constants.UiStrings;
import app.settings.AdManager;
import app.settings.AnalyticsSetup;
import app.settings.PreferenceStore;
import app.ads.AdLoadHolder;
import d.h.b.a.a.d_2;
import d.h.b.a.a.h_2;

import java.util.ArrayList;

public class home_controller extends n implements NavigationView.a_2 {

	/**
	 * Static, like connectBackgroundButton and activityContext, so after bindViews it refers to
	 * the views of the most recently created instance.
	 */
	public static Button connectBase;
	public TextView serverTextView;
	public Button animatorButton;
	public ImageView loadingView;
	/**
	 * Assigned first thing in onCreate; toggleConnection and the show methods load drawables
	 * through it, so it must be set before any of them runs.
	 */
	public static Context activityContext;
	public ImageButton flagButton;
	public TextView locationInfo;
	/**
	 * Built in bindViews; its state field is the one toggleConnection and every show method read
	 * and write.
	 */
	public HomeView connectionView;
    public static Button connectBackgroundButton;
    public h_2 interstitialAd;


	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.home_view);
		activityContext = this;
		// bindViews must come before setupFlagClick and the serverTextView listener further down,
		// since both dereference fields that bindViews assigns.
		bindActivity();
		initComponents();
		bindViews();
		setupDrawer();
		// The ad object is given the ad unit id from resources and a request built from a default
		// builder; it must exist before the drawer's browser entry uses it.
		interstitialAd = new h_2(this);
		interstitialAd.a(getString(R.string.interstitial_full_screen_1));
		d_2.a_2 builder = new d_2.a_2();
		d_2 adRequest = builder.a();
		interstitialAd.a.a(adRequest.a);
		// On API 23 and later, if the package is not exempt from battery optimization, the system
		// request screen for this package is opened; older versions skip the check entirely.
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
		setupFlagClick();
		// These singletons are initialised after the views are bound; ServiceControl.instance is
		// later used by toggleConnection to stop the connection.
		PreferenceStore.instance.init(this);
		ServiceControl.instance.init();
		AdManager.instance.initAds();
		serverTextView.setOnClickListener(new NavigationClickListener(this));

		// The running flag is checked so no second start request is sent while the service reports
		// itself running.
		if (!DataService.running) {
			Intent dataService = new Intent(this, DataService.class);
			startService(dataService);
		}



	}

	/**
	 * Takes a View, so it serves as a layout click handler rather than the lifecycle onStart.
	 */
	public void onStart(View v) {
		Navigator.instance.showMain();
	}

	public void initComponents() {
		AnalyticsSetup.instance.setupCrashReporting();
	}

	public void bindActivity() {
		AppContext.instance.activity = this;
	}

	public void showConnected() {
		HomeView homeView = this.connectionView;
		// Guarded so repeated calls while already connected skip repainting; the text size is
		// 0.065 of N.c(), the same factor the busy states use.
		if (homeView.state != ConnectionState.connected) {
			homeView.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, N.c() * 0.065F);
			homeView.connectButton.setText(UiStrings.connectedText);
			homeView.statusText.setText(UiStrings.connectedText);
			connectBackgroundButton.setBackground(activityContext.getDrawable(R.drawable.btn_shape_red));
			homeView.loadingImage.animate().alpha(0.0F);
			homeView.state = ConnectionState.connected;
		}
	}

	/**
	 * Unlike the other two show methods, this has no state check and repaints on every call.
	 */
	public void showConnecting() {
		HomeView homeView = this.connectionView;
		homeView.connectButton.setText(UiStrings.connectingText);
		homeView.statusText.setText(UiStrings.connectingText);
		connectBackgroundButton.setBackground(activityContext.getDrawable(R.drawable.btn_shape_orange));
		homeView.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, N.c() * 0.065F);
		homeView.loadingImage.animate().alpha(1.0F);
		homeView.state = ConnectionState.connecting;
	}

	public void showUnconnected() {
		HomeView homeView = this.connectionView;
		if (homeView.state != ConnectionState.unconnected) {
			homeView.connectButton.setText(UiStrings.unconnectedButtonText);
			homeView.statusText.setText(UiStrings.unconnectedStatusText);
			connectBackgroundButton.setBackground(activityContext.getDrawable(R.drawable.btn_shape));
			// The idle label uses 0.2 of N.c(), about three times the 0.065 used for the busy
			// labels.
			homeView.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, N.c() * 0.2F);
			homeView.loadingImage.animate().alpha(0.0F);
			homeView.state = ConnectionState.unconnected;
		}
	}

	/**
	 * From connected it calls showStopping, stops ServiceControl and moves to stoping. From
	 * connecting it shows the stopping label, sets pendingState to unconnected and moves to
	 * stoping. From stoping it shows connecting and sets pendingState to reconnecting; from
	 * unconnected it shows connecting and sets pendingState to connected. Both of those move to
	 * connecting. Any other state returns without changes.
	 */
	public void toggleConnection() {
		HomeView homeView = this.connectionView;
		ConnectionState current = homeView.state;
		ConnectionState next;
		if (current == ConnectionState.connected) {
			homeView.showStopping();
			ServiceControl.instance.stop();
			next = ConnectionState.stoping;
		} else if (current != ConnectionState.connecting) {
			ConnectionState pending;
			if (current == ConnectionState.stoping) {
				homeView.connectButton.setText(UiStrings.connectingText);
				homeView.statusText.setText(UiStrings.connectingText);
				connectBackgroundButton.setBackground(activityContext.getDrawable(R.drawable.btn_shape_orange));
				homeView.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, N.c() * 0.065F);
				homeView.loadingImage.animate().alpha(1.0F);
				pending = ConnectionState.reconnecting;
			} else {
				if (current != ConnectionState.unconnected) {
					return;
				}
				homeView.connectButton.setText(UiStrings.connectingText);
				homeView.statusText.setText(UiStrings.connectingText);
				connectBackgroundButton.setBackground(activityContext.getDrawable(R.drawable.btn_shape_orange));
				homeView.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, N.c() * 0.065F);
				homeView.loadingImage.animate().alpha(1.0F);
				pending = ConnectionState.connected;
			}
			// The connected branch never writes pendingState, so it keeps whatever value it held
			// before.
			AdLoadHolder.pendingState = pending;
			next = ConnectionState.connecting;
		} else {
			homeView.connectButton.setText(UiStrings.stoppingText);
			homeView.statusText.setText(UiStrings.stoppingText);
			connectBackgroundButton.setBackground(activityContext.getDrawable(R.drawable.btn_shape_orange));
			homeView.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, N.c() * 0.065F);
			homeView.loadingImage.animate().alpha(1.0F);
			AdLoadHolder.pendingState = ConnectionState.unconnected;
			next = ConnectionState.stoping;
		}
		// Written last, so each branch that reaches here sets exactly one new state; the early
		// return leaves the state untouched.
		homeView.state = next;
	}

	/**
	 * This method will execute if the user clicks on navigation drawer entry
	 */
	@Override
	public boolean a(MenuItem item) {

		// Ids that match no branch still fall through to close the drawer and return true.
		int id = item.getItemId();
		if (id == R.id.server) {
			// The server entry passes 400L to scheduleLaunch, where the flag button passes 50L.
			Navigator.instance.scheduleLaunch(400L);

		} else if (id == R.id.nav_share) {
			Navigator navigator = Navigator.instance;
			// launched is set right after the DelayThread starts, so while it stays true further
			// share taps do nothing.
			if (!navigator.launched) {
				new DelayThread(navigator).start();
				navigator.launched = true;
				// Build the share intent and show the chooser
				home_controller shareActivity = AppContext.instance.activity;
				// Type, subject and text go into shareBuilder.b and the chooser title into
				// shareBuilder.c. The steps below turn each non-null recipient list into an extra
				// and then null it, so each list is added only once.
				b.i.a.g_2 shareBuilder = new b.i.a.g_2(shareActivity);
				String mimeType = UiStrings.shareMimeType;
				shareBuilder.b.setType(mimeType);
				shareBuilder.c = UiStrings.shareChooserTitle;
				String subject = UiStrings.shareSubject;
				shareBuilder.b.putExtra(Intent.EXTRA_SUBJECT, subject);
				String shareText = UiStrings.shareTextPrefix + AppContext.instance.activity.getPackageName();
				shareBuilder.b.putExtra(Intent.EXTRA_TEXT, shareText);
				Activity chooserActivity = shareBuilder.a;
				ArrayList<String> toList = shareBuilder.d;
				if (toList != null) {
					shareBuilder.a(Intent.EXTRA_EMAIL, toList);
					shareBuilder.d = null;
				}
				ArrayList<String> ccList = shareBuilder.e;
				if (ccList != null) {
					shareBuilder.a(Intent.EXTRA_CC, ccList);
					shareBuilder.e = null;
				}
				ArrayList<String> bccList = shareBuilder.f;
				if (bccList != null) {
					shareBuilder.a(Intent.EXTRA_BCC, bccList);
					shareBuilder.f = null;
				}
				ArrayList<Uri> streams = shareBuilder.g;
				// The action is matched to the stream count. With zero or one stream, a
				// SEND_MULTIPLE intent becomes SEND carrying the single stream or none. With two
				// or more streams, any other action becomes SEND_MULTIPLE carrying the whole list.
				boolean hasMultipleStreams = streams != null && streams.size() > 1;
				boolean isSendMultiple = shareBuilder.b.getAction().equals(Intent.ACTION_SEND_MULTIPLE);
				if (!hasMultipleStreams && isSendMultiple) {
					shareBuilder.b.setAction(Intent.ACTION_SEND);
					ArrayList<Uri> currentStreams = shareBuilder.g;
					if (currentStreams != null && !currentStreams.isEmpty()) {
						shareBuilder.b.putExtra(Intent.EXTRA_STREAM, shareBuilder.g.get(0));
					} else {
						shareBuilder.b.removeExtra(Intent.EXTRA_STREAM);
					}
					shareBuilder.g = null;
				}
				if (hasMultipleStreams && !isSendMultiple) {
					shareBuilder.b.setAction(Intent.ACTION_SEND_MULTIPLE);
					ArrayList<Uri> currentStreams = shareBuilder.g;
					if (currentStreams != null && !currentStreams.isEmpty()) {
						shareBuilder.b.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareBuilder.g);
					} else {
						shareBuilder.b.removeExtra(Intent.EXTRA_STREAM);
					}
				}
				// The chooser is launched from shareBuilder.a, the activity the builder was
				// created with, which is AppContext.instance.activity.
				chooserActivity.startActivity(Intent.createChooser(shareBuilder.b, shareBuilder.c));
			}
		} else if (id == R.id.nav_rate) {
			Navigator.instance.openStore();
		}else if (id == R.id.ic_menu_privacy) {
			Navigator.instance.openWebsite();
		}else if (id == R.id.browser) {
			// ActivityFinisher is attached before the check; if interstitialAd.a.b() returns true,
			// interstitialAd.a.c() is called, and otherwise MainActivity opens at once and this
			// activity finishes.
			interstitialAd.a(new ActivityFinisher(this));
			if (interstitialAd.a.b()) {
				interstitialAd.a.c();
			} else {
				startActivity(new Intent(this, MainActivity.class));
				finish();
			}
		} else if (id == R.id.nav_quit) {
			Navigator.instance.exitApp();
		}
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(Gravity.START);
		return true;
	}

	public void showLocationInfo(String country) {
		connectionView.setCountry(country);
	}

	public void bindViews() {

		connectBase = findViewById(R.id.connect_base);
        connectBackgroundButton = findViewById(R.id.connect_base1);
		serverTextView = findViewById(R.id.selectServer);
		animatorButton = findViewById(R.id.connect_animator);
		loadingView = findViewById(R.id.loading);
		flagButton = findViewById(R.id.flag);
		locationInfo = findViewById(R.id.location_info);
		connectionView = new HomeView(connectBase, connectBackgroundButton, animatorButton, loadingView, flagButton, locationInfo);
	}

	/**
	 * Moves the whole task to the background instead of finishing, so this activity and the static
	 * references to it stay alive.
	 */
	public void onBackPressed() {
		moveTaskToBack(true);
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
	}
/**
 * Must run after bindViews, which sets flagButton; it also starts OnClearFromRecentService on
 * every onCreate.
 */
public void setupFlagClick(){
	flagButton.setOnClickListener(view -> Navigator.instance.scheduleLaunch(50L));
	startService(new Intent(getBaseContext(), OnClearFromRecentService.class));



}
	/**
	 * The toggle is added as a drawer listener and toggle.b() is called once; only then is this
	 * activity registered for item selections, which reach a(MenuItem).
	 */
	public void setupDrawer() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		a(toolbar);
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		NavigationView navigationView = findViewById(R.id.nav_view);
		b.b.a.c_2 toggle = new b.b.a.c_2(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.b();
		navigationView.setNavigationItemSelectedListener(this);
	}

	/**
	 * Delegates to showStopping but, unlike toggleConnection's connected branch, writes no new
	 * state here.
	 */
	public void resetConnection() {
		connectionView.showStopping();
	}


}
