/*
 * Typed holder for a LinearLayout item with an icon and a title. bind finds both by id and throws,
 * naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.store.comic.R;

import androidx.viewbinding.ViewBinding;

public final class LinearItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  /**
   * The iconView and titleView arguments are stored as imageView and textView.
   */
  public LinearItemBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView iconView,
      @NonNull final LinearLayout container, @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.imageView = iconView;
    this.container = container;
    this.textView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      final ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // container is the root itself cast to LinearLayout, not a separate child, so container and
      // rootView refer to the same view. The cast throws ClassCastException before the title
      // lookup if the root is another type.
      final LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_view;
      final TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new LinearItemBinding((LinearLayout) rootView, iconView, container, titleView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
