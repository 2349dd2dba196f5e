package com.store.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OpenBookView extends View {
    public OpenBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
