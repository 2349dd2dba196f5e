/*
 * Shows plain messages through one static Toast, made from App.appContext on first use, and icon
 * toasts through a new Toast built on each call. Because the plain toast is reused, its text and
 * duration are reset before each show.
 */
package com.common.core.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.store.comic.app.App;

/** One shared toast, so a new message replaces the one on screen. */
public final class ToastHelper {
    public static Toast toast;

    public static void show(String message) {
        // Null or empty messages are dropped without touching the shared toast.
        if (message == null || message.isEmpty()) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(App.appContext, message, Toast.LENGTH_SHORT);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }

    /** A short toast with an icon (mipmap) and text in the given colours. */
    public static void showDialog(Context context, int iconRes, int textColorRes, int bgColorRes, String text) {
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setBackgroundColor(ContextCompat.getColor(context, bgColorRes));
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        box.addView(icon);
        TextView label = new TextView(context);
        label.setTextColor(ContextCompat.getColor(context, textColorRes));
        label.setText(text);
        box.addView(label);
        // A fresh Toast is built each time, so these toasts do not replace the shared plain toast
        // or each other.
        Toast dialog = new Toast(context);
        dialog.setView(box);
        dialog.setGravity(Gravity.CENTER, 0, 0);
        dialog.setDuration(Toast.LENGTH_SHORT);
        dialog.show();
    }
}
