/*
 * Typed holder for a list screen: a LinearLayout root containing a FrameLayout container, a
 * SpaceRecyclerView and a SpringLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.store.comic.mvvm.view.widget.SpaceRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SpaceRecyclerView recyclerView;

  @NonNull
  public final SpringLayout springLayout;

  /**
   * There is no bind method here, so callers build the binding directly and must pass the four
   * views in this order. Every argument is stored.
   */
  public ListBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout container, @NonNull final SpaceRecyclerView recyclerView,
      @NonNull final SpringLayout springLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.springLayout = springLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
