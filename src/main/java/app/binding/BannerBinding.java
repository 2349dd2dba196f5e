/*
 * Typed holder for a banner layout rooted at a ConstraintLayout, keeping the card, image, divider,
 * title, subtitle and ViewPager views. It has no bind method, so instances are built by passing
 * views that are already located to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ViewPager pager;

  /**
   * Arguments are positional and must follow this order. labelView, indicatorView and indicator
   * are accepted but not kept, so they cannot be reached through this object.
   */
  public BannerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView labelView, @NonNull final TextView indicatorView,
      @NonNull final CardView cardView, @NonNull final ImageView imageView,
      @NonNull final ConstraintLayout indicator, @NonNull final View divider,
      @NonNull final TextView titleView, @NonNull final TextView subtitleView,
      @NonNull final ViewPager pager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
