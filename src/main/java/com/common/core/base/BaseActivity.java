/*
 * Sets up every screen in a fixed order in onCreate: window flags first, then the binding from
 * createBinding as the content, then initView and initListeners, so both hooks can rely on the
 * views existing. The activity is its own click listener, with an empty onClick for subclasses to
 * override. changeStatusBar flips only the light-status-bar flag and records the choice in
 * darkStatusBar.
 */
package com.common.core.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the screens: draws the content under a transparent status bar, sets the binding's root
 * as the content view, then calls initView() and initListeners().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /** True when the status bar icons are dark (set by changeStatusBar). */
    protected boolean darkStatusBar;

    private ViewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mBinding = createBinding();
        setContentView(mBinding.getRoot());
        initView();
        initListeners();
    }

    public abstract ViewBinding createBinding();

    public void initView() {
    }

    public void initListeners() {
    }

    public ViewBinding getBinding() {
        return mBinding;
    }

    /** Dark icons on the status bar when dark is true, light icons otherwise. */
    public void changeStatusBar(boolean dark) {
        darkStatusBar = dark;
        View decor = getWindow().getDecorView();
        // The current flags are read first so that the layout flags set in onCreate stay; only the
        // light-status-bar bit is added or cleared.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onClick(View v) {
    }
}
