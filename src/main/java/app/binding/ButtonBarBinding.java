/*
 * Typed holder for a FrameLayout bar with two buttons and an image, built directly from views the
 * caller has already found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView imageView;

  /**
   * textView is accepted but not stored, so callers that need it must look it up from rootView.
   */
  public ButtonBarBinding(@NonNull final FrameLayout rootView, @NonNull final Button firstButton,
      @NonNull final Button secondButton, @NonNull final ImageView imageView,
      @NonNull final TextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
