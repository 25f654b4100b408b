/*
 * Sets DecorableUdpClient.prngInitializing to true, runs PrngResetTask.INSTANCE and checks that
 * the flag is false afterwards.
 */
package app.net.prng;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.xbill.DNS.DecorableUdpClient;

public class PrngResetTaskTest {

    @Test
    public void runClearsTheFlag() {
        DecorableUdpClient.prngInitializing = true;
        PrngResetTask.INSTANCE.run();
        assertFalse(DecorableUdpClient.prngInitializing);
    }
}
