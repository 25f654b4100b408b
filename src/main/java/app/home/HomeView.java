/*
 * Sets up and updates the home screen's connect controls. The constructor sizes the connect
 * button, pulse button and loading image from N.c(), then sets the font and text and hides the
 * loading image and flag. It reads AppContext.instance.activity, which must already be set.
 * setCountry hands a country code to LocaleHandler through a message, and showStopping switches
 * the controls to the stopping look.
 */
package app.home;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import b.t.N;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.homeManager.home_controller;

import app.constants.ConnectionState;
import app.constants.UiStrings;

public class HomeView {
    public ConnectionState state = ConnectionState.unconnected;
    public Button pulseButton;
    public Button connectButton;
    public Button statusText;
    public ImageView loadingImage;
    public ImageButton flagButton;
    public TextView label;
    public String countryCode = "";
    public Handler handler = null;

    public HomeView(Button primaryButton, Button secondaryButton, Button
            pulseButton, ImageView logo, ImageButton flagButton, TextView label) {
        this.handler = new LocaleHandler(this);
        this.connectButton = primaryButton;
        this.statusText = secondaryButton;
        this.pulseButton = pulseButton;
        this.loadingImage = logo;
        this.flagButton = flagButton;
        this.label = label;
        AppContext.instance.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        // 60 percent of N.c() with integer division, so 1000 gives 600 and 999 gives 599.
        int mainButtonSize = (N.c() * 60) / 100;
        Typeface typeFace = Typeface.createFromAsset(AppContext.instance.activity.getAssets(), "fonts/gotham_med.ttf");
        this.connectButton.setTypeface(typeFace);
        // The cast needs the button to sit in a ConstraintLayout. This one params object is then
        // shared by all three views below, so they get the same square size, and a later change to
        // it affects all three.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) this.connectButton.getLayoutParams();
        params.width = mainButtonSize;
        params.height = mainButtonSize;
        this.connectButton.setLayoutParams(params);
        this.pulseButton.setLayoutParams(params);
        this.loadingImage.setLayoutParams(params);
        // Posted so the animations start after the constructor returns, on the current thread's
        // looper.
        new Handler().post(() -> {
            AnimationHelper.instance.startPulse(this.pulseButton);
            AnimationHelper.instance.startRotation(this.loadingImage);
        });
        this.connectButton.setText(UiStrings.PRIMARY_LABEL);
        this.statusText.setText(UiStrings.SECONDARY_LABEL);
        home_controller.connectBackgroundButton.setBackground(home_controller
                .activityContext.getDrawable(R.drawable.btn_shape));
        ViewCompat.setElevation(this.loadingImage, 15.0f);
        // 20 percent of N.c(), so 1000 gives 200 px.
        this.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, N.c() * 0.2f);
        // Both start invisible: LocaleHandler fades in the flag once a country is known, and
        // showStopping fades in the loading image.
        this.loadingImage.setAlpha(0.0f);
        this.flagButton.setAlpha(0.0f);
        ViewGroup.MarginLayoutParams flagParams = (ConstraintLayout.LayoutParams) this.flagButton.getLayoutParams();
        // With N.c() at 1000 the flag is 190 by 140 pixels and the label text below is 35 px.
        flagParams.width = (N.c() * 19) / 100;
        flagParams.height = (N.c() * 14) / 100;
        this.flagButton.setLayoutParams(flagParams);
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, N.c() * 0.035f);
    }

    public void setCountry(String countryCode) {
        // The NO_COUNTRY marker is ignored, leaving any earlier flag in place; a null code throws
        // here.
        if (!countryCode.equals(UiStrings.NO_COUNTRY)) {
            this.countryCode = countryCode;
            Message message = new Message();
            // LocaleHandler acts only on code 3. It reads countryCode when it handles the message,
            // so the latest value wins.
            message.what = 3;
            this.handler.sendMessage(message);
        }
    }

    public void showStopping() {
        // The state check makes every call after the first do nothing.
        if (this.state != ConnectionState.stoping) {
            this.state = ConnectionState.stoping;
            this.loadingImage.animate().alpha(1.0f);
            this.connectButton.setText(UiStrings.STOPPING_LABEL);
            this.statusText.setText(UiStrings.STOPPING_LABEL);
            home_controller.connectBackgroundButton.setBackground(home_controller
                    .activityContext.getDrawable(R.drawable.btn_shape_orange));
            // The text shrinks from 20 to 6.5 percent of N.c(), which is 200 to 65 px at 1000.
            this.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, N.c() * 0.065f);
        }
    }
}
