package app.ads;

import app.constants.LoadState;

import d.h.b.a.a.b_2;

/**
 * Records that the interstitial has loaded, which lets the server list open.
 */
public class AdLoadListener extends b_2 {
    @Override
    public void b() {
        AdLoadHolder.loadState = LoadState.loaded;
    }
}
