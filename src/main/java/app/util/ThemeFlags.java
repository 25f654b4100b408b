package app.util;

/**
 * Theme choice made on the look screen; dialogs read it when they open.
 */
public class ThemeFlags {
    public static boolean darkTheme;
}
