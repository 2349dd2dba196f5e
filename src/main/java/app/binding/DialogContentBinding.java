/*
 * Wraps a view that is already inflated so it can go where a ViewBinding is required; it looks up
 * no child views.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of the content part that the dialog layout includes. */
public final class DialogContentBinding implements ViewBinding {
  private final View rootView;

  public DialogContentBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
