/*
 * Builds an AlertDialog with the message and an OK button but does not show it; the button has no
 * listener, so a tap only dismisses the dialog.
 */
package com.app.main.mvp.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** A server message with an OK button; the caller shows dialog. */
public class MessageDialog {
    public final Dialog dialog;

    public MessageDialog(Context context, String message) {
        dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
