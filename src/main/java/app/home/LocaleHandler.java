/*
 * Handles message 3 from HomeView. It fades in the flag button if it is hidden, sets its
 * background to the drawable named after the stored country code, and shows that country's name in
 * the default locale.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;

import app.constants.UiStrings;

import util.StringUtil;

import java.util.Locale;

public class LocaleHandler extends Handler {
    public final HomeView owner;

    public LocaleHandler(HomeView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        // NO_COUNTRY is checked again because countryCode is read now, not when the message was
        // sent.
        if (message.what == 3 && !this.owner.countryCode.equals(UiStrings.NO_COUNTRY)) {
            if (this.owner.flagButton.getAlpha() == 0.0f) {
                this.owner.flagButton.animate().alpha(1.0f);
            }
            Locale locale = new Locale("", this.owner.countryCode);
            ImageButton imageButton = this.owner.flagButton;
            Context context = AppContext.instance.activity;
            Resources resources = context.getResources();
            // Flag drawables are named after the country code
            imageButton.setBackground(resources.getDrawable(resources.getIdentifier(this.owner.countryCode, "drawable", context.getPackageName())));
            this.owner.label.setText(StringUtil.newBuilder("").append(locale.getDisplayCountry()).toString());
        }
    }
}
