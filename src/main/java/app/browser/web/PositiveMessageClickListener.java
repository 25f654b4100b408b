/*
 * Dialog button listener that sends its stored Message to the target Handler on click. Paired with
 * the negative listener, it lets each button answer with a different Message.
 */
package app.browser.web;

import android.content.DialogInterface;
import android.os.Message;

public class PositiveMessageClickListener implements DialogInterface.OnClickListener {
    public final Message message;

    public PositiveMessageClickListener(TabWebViewClient client, Message message) {
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        message.sendToTarget();
    }
}
