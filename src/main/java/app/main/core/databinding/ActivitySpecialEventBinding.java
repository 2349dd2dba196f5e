/*
 * Groups the special-event screen's views, which the caller finds and hands to the public
 * constructor in a fixed order. The parameters are positional and many share a type, four
 * ImageView and five TextView, so swapping two same-typed arguments still compiles and binds the
 * wrong view.
 */
package app.main.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.store.comic.mvvm.view.widget.NoSpaceTextView;

/**
 * Binding for activity_special_event. The views come in the order the screen passes them; only
 * the ones it reads are kept. detailText is the buy button (confirmBtn).
 */
public final class ActivitySpecialEventBinding implements ViewBinding {
  @NonNull
  private final SpringLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final NoSpaceTextView tvPrice;

  @NonNull
  public final TextView tvPricePlaceholder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve arguments; pointImage1, pointImage2, titleText and lineText1 must be non-null but are
   * never stored, so nothing can read them through this binding.
   */
  public ActivitySpecialEventBinding(@NonNull SpringLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView ivBg, @NonNull ImageView pointImage1, @NonNull ImageView pointImage2,
      @NonNull TextView tvDay, @NonNull TextView titleText, @NonNull TextView confirmBtn,
      @NonNull NoSpaceTextView tvPrice, @NonNull TextView tvPricePlaceholder,
      @NonNull NoSpaceTextView lineText1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.ivBg = ivBg;
    this.tvDay = tvDay;
    this.detailText = confirmBtn;
    this.tvPrice = tvPrice;
    this.tvPricePlaceholder = tvPricePlaceholder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the SpringLayout, returned as a plain View.
    return rootView;
  }
}
