/*
 * An image that floats over its parent and can be dragged. A press records where the finger and
 * the view started. Moves past the system touch slop turn the gesture into a drag that follows the
 * finger, clamped inside the parent. Release either counts as a tap, which calls clickIcon through
 * performClick, or slides the view to the nearer side edge. startAnimation adds an endless pulse,
 * and detaching cancels it.
 */
package com.store.comic.mvvm.view.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A floating icon: drag it within its parent (it snaps to the nearer side); a tap calls the click icon. */
public class DragFloatActionView extends AppCompatImageView {
    private Function0<Unit> clickIcon;
    private ObjectAnimator pulse;
    private float downX, downY, startX, startY;
    /**
     * Once set during a gesture it stays set, so a finger that drifts back near its start still
     * ends as a drag, not a tap.
     */
    private boolean dragged;

    public DragFloatActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickIcon(Function0<Unit> clickIcon) {
        this.clickIcon = clickIcon;
    }

    /** A repeating pulse that draws the eye. */
    public void startAnimation() {
        // The animator is built once and reused, so repeated calls restart the same pulse instead
        // of stacking new ones.
        if (pulse == null) {
            pulse = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.12f, 1f),
                    PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.12f, 1f));
            pulse.setDuration(1200);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
        }
        pulse.start();
    }

    /** Shows the image at this address (the ad's icon). */
    public void setImageResource(String url) {
        Glide.with(this).load(url).into(this);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                dragged |= Math.abs(dx) > slop || Math.abs(dy) > slop;
                if (dragged && parent != null) {
                    // Keeps x within 0 to parentWidth minus width. Example: a view starting at x
                    // 250, 60 wide, in a parent 300 wide, with dx 40, gives 290, which is clamped
                    // to 240.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                } else if (parent != null) {
                    // Compares the view's centre with the parent's. Example: a centre at 100 in a
                    // parent 300 wide is left of 150, so the view slides to x 0.
                    boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (clickIcon != null) {
            clickIcon.invoke();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pulse != null) {
            pulse.cancel();
        }
        super.onDetachedFromWindow();
    }
}
