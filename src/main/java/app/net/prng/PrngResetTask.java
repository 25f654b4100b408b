/*
 * Singleton task that, when run, clears the static prngInitializing flag on DecorableUdpClient.
 */
package app.net.prng;

import org.xbill.DNS.DecorableUdpClient;

public final class PrngResetTask implements Runnable
{
    
    public static final PrngResetTask INSTANCE = new PrngResetTask();
    
    
    // Only called internally
    private PrngResetTask() {}
    

    @Override
    public final void run() {
        // The field is static, so the change applies across the whole process.
        DecorableUdpClient.prngInitializing = false;
    }
}
