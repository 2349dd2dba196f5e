/*
 * Typed holder for the main screen rooted at a ConstraintLayout, exposing the bottom navigation
 * bar, the coupon float view, an image, the open book view and a content layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.shulin.tools.widget.BottomNavigationBar;
import com.store.comic.mvvm.view.widget.CouponFloatView;
import com.store.comic.mvvm.view.widget.OpenBookView;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationBar navigationBar;

  @NonNull
  public final CouponFloatView couponFloatView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final OpenBookView openBookView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * bnbBar is stored as navigationBar, and recommendLayout is accepted but not kept, so it must be
   * found through rootView. The seven arguments are positional and there is no bind method to
   * supply them, so callers must match this list.
   */
  public MainBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final BottomNavigationBar bnbBar,
      @NonNull final FrameLayout recommendLayout,
      @NonNull final CouponFloatView couponFloatView, @NonNull final ImageView imageView,
      @NonNull final OpenBookView openBookView, @NonNull final ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.navigationBar = bnbBar;
    this.couponFloatView = couponFloatView;
    this.imageView = imageView;
    this.openBookView = openBookView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
