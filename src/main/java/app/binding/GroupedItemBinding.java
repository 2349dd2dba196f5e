/*
 * Typed holder for a FrameLayout item that keeps a background view, a ConstraintLayout Group, and
 * title, subtitle and price text.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class GroupedItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View background;

  /**
   * A Group applies visibility changes to all of its referenced views together, so toggling it
   * shows or hides them as one.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  /**
   * The constructor takes eleven positional arguments. border, iconView, borderView, btnVip and
   * dividerView are accepted but not stored, so reach them through rootView.
   */
  public GroupedItemBinding(@NonNull final FrameLayout rootView, @NonNull final TextView border,
      @NonNull final View background, @NonNull final ImageView iconView,
      @NonNull final ImageView borderView, @NonNull final Group group,
      @NonNull final TextView titleView, @NonNull final TextView subtitleView,
      @NonNull final TextView priceView, @NonNull final TextView btnVip,
      @NonNull final View dividerView) {
    this.rootView = rootView;
    this.background = background;
    this.group = group;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
