/*
 * Inflates fragment_home and caches its views in final fields. The constructor is private, so
 * inflate() is the only way to get one. The root is cast to FrameLayout, so the layout's top
 * element must be one or inflate throws ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.store.comic.R;
import com.store.comic.mvvm.view.widget.DragFloatActionView;
import com.store.comic.mvvm.view.widget.TouchFrameLayout;

/** Binding of fragment_home: the tab pages, the top bar over them, the floating ad and the teenager notice. */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TouchFrameLayout flContent;
    @NonNull
    public final ViewPager vp;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final FrameLayout flTop;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final DragFloatActionView dragView;
    @NonNull
    public final LinearLayout llTeenager;

    private FragmentHomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
        flContent = rootView.findViewById(R.id.fl_content);
        vp = rootView.findViewById(R.id.vp);
        fl = rootView.findViewById(R.id.fl);
        flTop = rootView.findViewById(R.id.fl_top);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        ivSearch = rootView.findViewById(R.id.iv_search);
        dragView = rootView.findViewById(R.id.drag_view);
        llTeenager = rootView.findViewById(R.id.ll_teenager);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflated against a throw-away parent so the root keeps the layout's match_parent size. */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToRoot is false: the temporary FrameLayout only lends the root FrameLayout layout
        // params, and the view returned is the layout's own root, not that parent. The caller
        // still has to add the root to a real container.
        return new FragmentHomeBinding((FrameLayout) inflater.inflate(R.layout.fragment_home,
                new FrameLayout(inflater.getContext()), false));
    }
}
