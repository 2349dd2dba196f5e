/*
 * Holds direct references to the views of the wallet layout, so the screen can reach them without
 * finding them by id. Everything is fixed at construction. The views are public final fields; only
 * the root is private and is exposed through getRoot, as the ViewBinding contract requires.
 */
package com.app.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.store.comic.mvvm.view.widget.DragFloatActionView;

/** Binding of activity_wallet; WalletActivity looks the views up. */
public final class WalletBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Banner banner;
    public final TextView balance;
    public final CardView cvAd;
    public final DragFloatActionView floatView;
    public final FrameLayout fl;
    public final ImageView ivBack;
    public final ImageView ivService;
    public final RecyclerView rv;
    public final SpringLayout refreshLayout;
    public final TextView tvService;

    /**
     * The constructor only assigns fields and checks nothing, so a null argument stays null in its
     * field.
     */
    public WalletBinding(ConstraintLayout rootView, Banner banner, TextView balance, ConstraintLayout clBalance,
            CardView cvAd, DragFloatActionView floatView, FrameLayout fl, ImageView ivBack, ImageView ivService,
            LinearLayout llWallet, RecyclerView rv, SpringLayout refreshLayout, TextView tvService) {
        this.rootView = rootView;
        this.banner = banner;
        this.balance = balance;
        this.cvAd = cvAd;
        this.floatView = floatView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.ivService = ivService;
        this.rv = rv;
        this.refreshLayout = refreshLayout;
        this.tvService = tvService;
    }

    @Override
    public View getRoot() {
        // The root is the ConstraintLayout passed in first, which is the view to set as content.
        return rootView;
    }
}
