// Stand-in for the Mobile Ads banner view: an ad service that is not rebuilt. A request is
// filled at once, with no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.h.b.a.a.d_2;

public class AdView extends FrameLayout {
    public boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void a(d_2 request) {
        // Marks the banner loaded at once with no network call, unlike the SDK, which loads
        // asynchronously.
        loaded = request != null;
    }
}
