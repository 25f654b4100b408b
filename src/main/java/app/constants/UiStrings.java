package app.constants;

/**
 * Texts of the connection screen and its bottom sheet.
 */
public class UiStrings {
    // Sized at a fifth of the screen width, so it stays short.
    public static final String PRIMARY_LABEL = "GO";
    public static final String SECONDARY_LABEL = "Tap to connect";
    public static final String STOPPING_LABEL = "Stopping";
    public static final String NO_COUNTRY = "";

    public static final String unconnectedButtonText = PRIMARY_LABEL;
    public static final String unconnectedStatusText = SECONDARY_LABEL;
    public static final String stoppingText = STOPPING_LABEL;
    public static final String connectingText = "Connecting";
    public static final String connectedText = "Connected";

    public static final String shareMimeType = "text/plain";
    public static final String shareChooserTitle = "Share with";
    public static final String shareSubject = "Browser Hub";
    public static final String shareTextPrefix = "https://play.google.com/store/apps/details?id=";

    public static final String DIALOG_TITLE = "Servers";
    public static final String DIALOG_MESSAGE = "The server list is not ready yet. Please try again in a moment.";
    public static final String DIALOG_ACTION_TEXT = "OK";
}
