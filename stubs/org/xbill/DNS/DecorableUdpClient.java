// Stand-in for a dnsjava UDP client class that the served dnsjava lacks: only its PRNG flag.
package org.xbill.DNS;

public class DecorableUdpClient {
    /** True while the client's random number generator is being set up. */
    public static volatile boolean prngInitializing = true;
}
