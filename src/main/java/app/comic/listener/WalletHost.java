/*
 * Handles a tap on a recharge row of WalletActivity, writing the tapped item and, for tourists,
 * the dialog back into the activity's fields.
 */
package app.comic.listener;

import android.view.View;

import com.app.common.base.BaseBindingAdapter;
import com.store.comic.mvvm.model.bean.PayItem;
import com.store.comic.mvvm.model.bean.UserInfo;
import com.store.comic.mvvm.view.activity.WalletActivity;

import app.binding.ComicDetailsHelper;
import app.binding.ConstraintItemBinding;
import app.comic.component.SpecialEventComponent;

/**
 * The wallet's recharge-row click: the row's item becomes payItem; a logged-out user goes to
 * login, a tourist chooses in the tourist dialog, anyone else gets the checkout counters.
 */
public final class WalletHost implements BaseBindingAdapter.OnItemClickListener<ConstraintItemBinding, PayItem> {
    public final WalletActivity activity;

    public WalletHost(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, ConstraintItemBinding binding, PayItem data, int position) {
        // Stored before branching, so the login, tourist dialog or checkout that follows all read
        // the tapped item.
        activity.payItem = data;
        UserInfo user = activity.userInfo;
        if (user == null) {
            ComicDetailsHelper.INSTANCE.show(activity);
        } else if (user.isTourist() == 1) {
            activity.presenter = new SpecialEventComponent(activity);
            // The new dialog replaces any earlier one held in presenter, and its taps go to a
            // WalletClickLambda built with this host.
            activity.presenter.onItemClick = new WalletClickLambda(this);
        } else {
            // The argument is the current time in milliseconds, written as decimal text.
            activity.viewModel.onPayUrl(String.valueOf(System.currentTimeMillis()));
        }
    }
}
