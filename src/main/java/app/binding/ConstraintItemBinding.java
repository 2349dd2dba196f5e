/*
 * Typed holder for an item laid out in a ConstraintLayout with an icon, title, subtitle and price.
 * bind resolves the four children by id and throws with the resource name of the first missing id.
 * The constructor maps its iconView argument onto the imageView field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.comic.R;

import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  public ConstraintItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView iconView, @NonNull final TextView titleView,
      @NonNull final TextView subtitleView, @NonNull final TextView priceView) {
    this.rootView = rootView;
    this.imageView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root itself must be a ConstraintLayout, and the cast happens only after all four lookups
   * succeed.
   */
  @NonNull
  public static ConstraintItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched, so a break
      // reports that view. For example, if item_title_view is absent, the message names
      // item_title_view, not item_icon_view.
      id = R.id.item_icon_view;
      final ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.item_title_view;
      final TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      final TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.price_view;
      final TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      return new ConstraintItemBinding((ConstraintLayout) rootView, iconView, titleView,
          subtitleView, priceView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
