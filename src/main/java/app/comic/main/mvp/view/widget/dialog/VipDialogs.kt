/*
 * Three purchase-screen dialogs whose buttons call optional lambdas read at tap time, so the
 * caller can set them after construction. TipDialog is built once and shown on show(). The two
 * coupon dialogs show themselves from init and cannot be cancelled, so the user must press a
 * button.
 */
package app.comic.main.mvp.view.widget.dialog

import android.app.AlertDialog
import android.content.Context
import com.store.comic.R
import com.store.comic.mvvm.model.bean.CouponInfo

/** After a VIP purchase that brings book rights: where to claim them; confirm hands on to [onConfirm]. */
class TipDialog(context: Context) {
    var onConfirm: (() -> Unit)? = null
    private val dialog = AlertDialog.Builder(context)
        .setMessage(R.string.vip_tip_book_rights)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm?.invoke() }
        .create()

    fun show() = dialog.show()
}

/** The exit offer, shown at once: use the coupon ([onConfirm]) or leave ([onCancel]). */
class CouponDialog(context: Context, coupon: CouponInfo.Coupon?) {
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    init {
        // The message formats the coupon's amount, or 0 when coupon is null, and no reference to
        // the dialog is kept.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.coupon_exit_offer, coupon?.amount ?: 0))
            .setCancelable(false)
            .setPositiveButton(R.string.coupon_use) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.coupon_leave) { _, _ -> onCancel?.invoke() }
            .show()
    }
}

/** A note on the coupon already granted, shown at once; confirm hands on to [onConfirm]. */
class CouponTipDialog(context: Context, coupon: CouponInfo.Coupon?) {
    var onConfirm: (() -> Unit)? = null

    init {
        // As in CouponDialog, a null coupon gives an amount of 0.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.coupon_granted, coupon?.amount ?: 0))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm?.invoke() }
            .show()
    }
}
