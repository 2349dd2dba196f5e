/*
 * Typed holder for a FrameLayout hint view that exposes the root and the time text.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView timeView;

  /**
   * Six views are passed, but only rootView and timeView are stored, so the item, arrow and count
   * views must be found through the root.
   */
  public FrameHintBinding(@NonNull final FrameLayout rootView, @NonNull final TextView itemView,
      @NonNull final ImageView arrowView, @NonNull final TextView countView,
      @NonNull final TextView timeView, @NonNull final View itemView1) {
    this.rootView = rootView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
