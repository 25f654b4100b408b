// Stand-in for the crash-reporting core: it keeps the user data that it is given.
package d.e.a.c;

import d.e.a.a_2;

public class W {
    /** True once the kit is disabled. */
    public boolean q;
    /** User id, e-mail and name. */
    public String m;
    public String n_2;
    public String o;
    public final UserData l_3 = new UserData();

    /** Whether the kit is set up; the message tells what was tried before it was. */
    public static boolean a(String message) {
        // The message is ignored here, whereas Crashlytics logs it when the kit is not set up.
        return a_2.i() != null;
    }

    /** Trims a value and keeps at most 1024 characters of it. */
    public static String c(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > 1024 ? trimmed.substring(0, 1024) : trimmed;
    }

    public static class UserData {
        public String id;
        public String name;
        public String email;

        public void a(String id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }
    }
}
