/*
 * Binds each PayItem of the wallet's recharge list into a row of item_wallet_pay; creating rows
 * and handling taps are left to BaseBindingAdapter.
 */
package com.app.main.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.common.base.BaseBindingAdapter;
import com.store.comic.R;
import com.store.comic.mvvm.model.bean.PayItem;

import app.binding.ConstraintItemBinding;

/** The recharge items: title, first-purchase bonus, price. */
public class WalletAdapter extends BaseBindingAdapter<ConstraintItemBinding, PayItem> {
    public WalletAdapter(Context context) {
        super(context);
    }

    @Override
    protected ConstraintItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ConstraintItemBinding.bind(inflater.inflate(R.layout.item_wallet_pay, parent, false));
    }

    @Override
    protected void bind(ConstraintItemBinding binding, PayItem item, int position) {
        binding.titleView.setText(item.getTitle());
        String bonus = item.getCenter_info();
        // The bonus line shows only on a first purchase (is_first() == 1) with non-empty text. For
        // is_first() 0 it is emptied and hidden, which also clears what a recycled row showed
        // before.
        boolean shown = item.is_first() == 1 && bonus != null && !bonus.isEmpty();
        binding.subtitleView.setText(shown ? bonus : "");
        binding.subtitleView.setVisibility(shown ? View.VISIBLE : View.GONE);
        binding.priceView.setText("¥" + item.getPrice());
    }
}
