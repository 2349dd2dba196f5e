/*
 * Holds the refresh action in onPullRefresh and runs it either directly through refresh or from
 * the positive button of the dialog that show builds.
 */
package com.app.main.mvp.ui.widget.dialog.pay;

import android.app.Activity;
import android.app.AlertDialog;

import com.store.comic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks again after a payment left the app: refresh() at once, show() after the user confirms. */
public class PullRefresher {
    public Function0<Unit> onPullRefresh;
    private final Activity activity;

    public PullRefresher(Activity activity) {
        this.activity = activity;
    }

    public void refresh() {
        // Until onPullRefresh is set, both refresh and the dialog's confirm button do nothing;
        // cancel never refreshes.
        if (onPullRefresh != null) {
            onPullRefresh.invoke();
        }
    }

    /** "Payment finished?": confirming refreshes. */
    public void show() {
        new AlertDialog.Builder(activity).setMessage(R.string.pay_finished_ask)
                .setPositiveButton(R.string.pay_finished, (d, which) -> refresh())
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
