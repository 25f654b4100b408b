// Stand-in for Fabric, the crash-reporting host: it keeps the kits it is given.
package e.a.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public static final List<Object> kits = new ArrayList<>();
    public static Context context;

    public static void a(Context context, Object... kits) {
        f_2.context = context;
        for (Object kit : kits) {
            // Each call appends kits here, whereas Fabric keeps only the first call's kits.
            f_2.kits.add(kit);
        }
    }
}
