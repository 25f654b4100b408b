package app.util;

/**
 * Called when an item of the right drawer was opened; also tells whether that drawer locks
 * closed when it opens.
 */
public interface DrawerCallback {
    void call();

    default boolean shouldLock() {
        return false;
    }
}
