// Stands in for the vendor's com.shulin.tools.widget.RoundImageView (an image view with round corners).
package com.shulin.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
