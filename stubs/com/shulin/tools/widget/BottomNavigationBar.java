// Stands in for the vendor's com.shulin.tools.widget.BottomNavigationBar (the main screen's tab bar).
package com.shulin.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomNavigationBar extends LinearLayout {
    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
