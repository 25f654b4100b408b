package app.ads;

import app.constants.ConnectionState;
import app.constants.LoadState;

public class AdLoadHolder {
    /**
     * Null until the interstitial has loaded.
     */
    public static LoadState loadState;
    /**
     * The state that follows connecting or stoping.
     */
    public static ConnectionState pendingState;
}
