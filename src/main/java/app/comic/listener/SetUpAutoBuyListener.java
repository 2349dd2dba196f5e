/*
 * Handles the auto-buy switch on the settings screen. It records the click and, only when the
 * activity has userInfo, sends "1" for checked or "0" for unchecked through autoBuyViewModel.
 */
package app.comic.listener;

import android.widget.CompoundButton;

import app.track.ClickTracker;
import app.comic.callback.TextListener;
import com.store.comic.mvvm.view.activity.SetUpActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SetUpAutoBuyListener implements CompoundButton.OnCheckedChangeListener {
    public final SetUpActivity activity;

    public SetUpAutoBuyListener(SetUpActivity setUpActivity) {
        this.activity = setUpActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ClickTracker.trackClick(compoundButton);
        // With no userInfo the switch state still changes, but nothing is sent.
        if (this.activity.userInfo != null) {
            TextListener textListener = this.activity.autoBuyViewModel;
            if (textListener != null) {
                textListener.onText(isChecked ? "1" : "0");
            } else {
                // When userInfo is set but autoBuyViewModel is still null, this throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("autoBuyViewModel");
                throw null;
            }
        }
    }
}
