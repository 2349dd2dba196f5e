/*
 * Typed holder for a FrameLayout row that exposes its root, the time text and the title text.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Of the seven arguments, only rootView, timeView and titleView are stored, with timeView coming
   * before titleView. The other views stay reachable through the root.
   */
  public FrameTextBinding(@NonNull final FrameLayout rootView, @NonNull final TextView itemView,
      @NonNull final ImageView arrowView, @NonNull final TextView countView,
      @NonNull final TextView timeView, @NonNull final TextView titleView,
      @NonNull final View itemView1) {
    this.rootView = rootView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
