/*
 * Fills the checkout dialog in two independent steps, setCounters and setPayItem, and reports a
 * tapped counter through paymentHandler. Rows read payItem when tapped rather than when built, so
 * the two setters may be called in either order. couponAmount is read only inside setPayItem, so
 * it must be set before that call for the discount to show.
 */
package com.app.main.mvp.ui.widget.dialog.pay;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.store.comic.R;
import com.store.comic.mvvm.model.bean.CheckoutCounter;
import com.store.comic.mvvm.model.bean.PayItem;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The checkout dialog: the item, its price less couponAmount, and one row per counter. A row calls
 * paymentHandler(counter type, item id, mini program id, mini program path).
 */
public class CheckoutHelper {
    public Function4<Integer, String, String, String, Unit> paymentHandler;
    public final Dialog dialog;
    public int couponAmount;
    private final LinearLayout counters;
    private PayItem payItem;

    public CheckoutHelper(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_checkout);
        counters = dialog.findViewById(R.id.checkout_counters);
    }

    public void setCounters(List<CheckoutCounter> list) {
        // Old rows are removed first, so a second call replaces the list instead of appending to
        // it; a null list leaves the dialog with no rows.
        counters.removeAllViews();
        if (list == null) {
            return;
        }
        for (CheckoutCounter counter : list) {
            TextView row = new TextView(dialog.getContext());
            row.setText(counter.getName());
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> {
                // With no handler set, a tap does nothing; with no pay item, the id is sent as an
                // empty string.
                if (paymentHandler != null) {
                    paymentHandler.invoke(counter.getType(), payItem != null ? payItem.getId() : "",
                            counter.getAppId(), counter.getPath());
                }
            });
            counters.addView(row);
        }
    }

    public void setPayItem(PayItem item) {
        payItem = item;
        String price = item != null ? item.getPrice() : null;
        if (price != null) {
            try {
                // For example, price "30.00" with couponAmount 5 shows "¥25.00", keeping the
                // price's scale. A price that is not a number is shown unchanged.
                price = new BigDecimal(price).subtract(BigDecimal.valueOf(couponAmount)).toPlainString();
            } catch (NumberFormatException ignored) {
            }
        }
        ((TextView) dialog.findViewById(R.id.checkout_title)).setText(item != null ? item.getTitle() : "");
        ((TextView) dialog.findViewById(R.id.checkout_price)).setText(price != null ? "¥" + price : "");
    }

    /** Closes the dialog after a choice. */
    public void reset() {
        dialog.dismiss();
    }
}
