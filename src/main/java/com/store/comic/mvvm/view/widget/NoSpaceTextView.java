/*
 * A text view that turns off font padding at construction, so no extra space is added above the
 * ascent or below the descent.
 */
package com.store.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view without the font's extra top and bottom padding. */
public class NoSpaceTextView extends AppCompatTextView {
    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
