/*
 * Dialog button listener that, on click, delivers the Message given at construction to its target
 * Handler, so whoever built the Message decides what the choice triggers.
 */
package app.browser.web;

import android.content.DialogInterface;
import android.os.Message;

public class NegativeMessageClickListener implements DialogInterface.OnClickListener {
    public final Message message;

    public NegativeMessageClickListener(TabWebViewClient client, Message message) {
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.message.sendToTarget();
    }
}
