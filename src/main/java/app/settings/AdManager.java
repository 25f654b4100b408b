/*
 * Starts ads unless the ADS_DISABLED preference is true. It runs the ads initialization, creates
 * an interstitial ad with a unit ID, listener and load request, then loads a request into the
 * activity's adView banner. PreferenceStore.init and AppContext.instance.activity must be set
 * first.
 */
package app.settings;

import b.t.N;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.homeManager.home_controller;
import com.google.android.gms.ads.AdView;

import app.ads.AdLoadListener;
import app.constants.PrefKeys;
import app.home.AppContext;

import d.h.b.a.e.a.cga;
import d.h.b.a.e.a.dga;

public class AdManager {
    public static final AdManager instance = new AdManager();

    public int adCount = 0;
    public AdView adView = null;

    public void initAds() {
        // Defaults to false, so ads load when the key has never been written.
        if (!PreferenceStore.instance.prefs.getBoolean(PrefKeys.ADS_DISABLED, false)) {
            cga.a().a(AppContext.instance.activity, "YOUR_ADMOB_APP_ID", null, null);
            home_controller activity = AppContext.instance.activity;
            dga interstitialAd = new dga(activity);
            N.a(activity, "Context cannot be null");
            if (interstitialAd.f != null) {
                throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
            }
            interstitialAd.f = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            interstitialAd.a(new AdLoadListener());
            interstitialAd.a(new d.h.b.a.a.d_2.a_2().a().a);
            // A layout without a view of id adView makes findViewById return null, and the load
            // call below then throws.
            adView = AppContext.instance.activity.findViewById(R.id.adView);
            d.h.b.a.a.d_2 adRequest = new d.h.b.a.a.d_2.a_2().a();
            adView.a(adRequest);
        }
    }
}
