/*
 * Builds and shows a bottom-sheet dialog on the current activity, with the UiStrings title and
 * message and one justified positive button that only dismisses it. The builder fields are filled
 * first, then copied into the dialog before it is shown.
 */
package app.settings;

import android.content.DialogInterface;

import b.b.a.n;

import com.bribera.browserhub.R;

import app.constants.UiStrings;
import app.home.AppContext;

public class DialogHelper {
    public static final DialogHelper instance = new DialogHelper();

    public void showBottomSheet() {
        // home_controller is assignable to n, so the shared activity serves as the dialog context.
        n context = AppContext.instance.activity;
        d.f.a.k.e_2 builder = new d.f.a.k.e_2(null);

        builder.m = d.f.a.k.d_2.BOTTOM_SHEET;
        builder.a = context;
        int primaryColor = context.getResources().getColor(R.color.blue_dark_v2);
        int accentColor = context.getResources().getColor(R.color.black);
        String title = UiStrings.DIALOG_TITLE;
        builder.g = title;
        builder.b = primaryColor;
        builder.h = accentColor;

        builder.f = UiStrings.DIALOG_MESSAGE;

        String actionText = UiStrings.DIALOG_ACTION_TEXT;
        d.f.a.k.c_2 positive = d.f.a.k.c_2.POSITIVE;

        d.f.a.k.a_2 justified = d.f.a.k.a_2.JUSTIFIED;

        DialogInterface.OnClickListener onClickListener = (dialogInterface, id) -> dialogInterface.dismiss();

        d.f.a.k.b_2 btnPositive = new d.f.a.k.b_2(builder.a, actionText, -1, -1, positive, justified, onClickListener);
        d.f.a.k.e_2.a(builder).add(btnPositive);

        final d.f.a.k dialog;
        // Uses the two-argument constructor when e_2.c(builder) is 0, otherwise passes that value
        // as well.
        if (d.f.a.k.e_2.c(builder) == 0) {
            dialog = new d.f.a.k(builder.a, null);
        } else {
            dialog = new d.f.a.k(builder.a, d.f.a.k.e_2.c(builder), null);
        }
        // The dismiss listener and builder settings are applied before show, so the dialog appears
        // already configured.
        dialog.setOnDismissListener(builder.u);
        d.f.a.k.a(dialog, builder);

        dialog.show();
    }
}
