/*
 * Builds the pay-success dialog at construction and shows it only on show(); any type other than 1
 * gets the VIP message.
 */
package app.comic.view;

import android.app.AlertDialog;
import android.content.Context;

import com.store.comic.R;

/** The pay-success dialog (type 1 coins, 0 VIP); its confirm hands on to listener. */
public class SpecialEventListenerHost {
    public RefreshCallback listener;
    private final AlertDialog dialog;

    public SpecialEventListenerHost(Context context, int type) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(type == 1 ? R.string.pay_success_coin : R.string.pay_success_vip)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // listener is read at tap time, so it can be set after construction. When it
                    // is null, the button still closes the dialog.
                    if (listener != null) {
                        listener.refreshUser();
                    }
                }).create();
    }

    public void show() {
        dialog.show();
    }

    public interface RefreshCallback {
        void refreshUser();
    }
}
