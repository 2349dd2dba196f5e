/*
 * Floats a coupon with a white "×" close label in its top-end corner. Taps on the label call
 * onClose, taps elsewhere call onClick, and either is skipped while unset. refresh must be called
 * after each visibility change to start or stop an endless bob, and detaching cancels it.
 */
package com.store.comic.mvvm.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** A floating coupon: a tap calls onClick, its close mark onClose; it bobs while shown. */
public class CouponFloatView extends FrameLayout {
    public Function0<?> onClose, onClick;
    /**
     * Each 1500 ms cycle moves the view up 12 pixels and back, repeating until cancelled.
     */
    private final ObjectAnimator bob = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, -12f, 0f);

    public CouponFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(8, 0, 8, 0);
        // The label handles its own clicks, so tapping it never also calls onClick.
        close.setOnClickListener(v -> {
            if (onClose != null) {
                onClose.invoke();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> {
            if (onClick != null) {
                onClick.invoke();
            }
        });
        bob.setDuration(1500);
        bob.setRepeatCount(ValueAnimator.INFINITE);
    }

    /** Starts the bobbing when shown, stops it when hidden. */
    public void refresh() {
        if (getVisibility() == VISIBLE) {
            bob.start();
        } else {
            bob.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        bob.cancel();
        super.onDetachedFromWindow();
    }
}
