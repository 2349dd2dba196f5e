package com.store.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CouponFloatView extends FrameLayout {
    public CouponFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
