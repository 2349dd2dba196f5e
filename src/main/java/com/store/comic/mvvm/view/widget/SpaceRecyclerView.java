/*
 * A RecyclerView subclass with only the two-argument constructor used by layout inflation; it adds
 * no behaviour of its own.
 */
package com.store.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceRecyclerView extends RecyclerView {
    public SpaceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
