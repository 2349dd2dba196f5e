/*
 * Typed holder for a dialog whose ConstraintLayout root keeps a FrameLayout container and a nested
 * DialogContentBinding for the inner content views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DialogContentBinding content;

  /**
   * All thirteen arguments are positional, but only rootView, container and content are stored as
   * fields. The buttons, corner images and text views passed in must therefore be reached through
   * the root.
   */
  public DialogBinding(@NonNull final ConstraintLayout rootView, @NonNull final View btnCancel,
      @NonNull final View btnOk, @NonNull final View btnClose, @NonNull final View btnCheck,
      @NonNull final FrameLayout container, @NonNull final DialogContentBinding content,
      @NonNull final ImageView ndiag_ivClose, @NonNull final ImageView ndiag_ivCornerLeftTop,
      @NonNull final ImageView ndiag_ivCornerRightBottom, @NonNull final TextView ndiag_tvOk,
      @NonNull final TextView tvContent, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
