/*
 * Countdown for the resend-code button on the bind-mobile screen. Each tick writes the remaining
 * whole seconds followed by "s" into tvResend, and when the countdown finishes the activity
 * re-enables resending.
 */
package app.comic.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.store.comic.mvvm.view.activity.SafeBindMobileActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 重发验证码计时器
 */
public final class ResendCountDownTimer extends CountDownTimer {
    public final SafeBindMobileActivity activity;

    public ResendCountDownTimer(SafeBindMobileActivity safeBindMobileActivity, long j, long j2, long j3) {
        // The first long is not passed on; the second is the total time in ms and the third is the
        // tick interval.
        super(j2, j3);
        this.activity = safeBindMobileActivity;
    }

    @Override
    public final void onFinish() {
        this.activity.enableResend();
    }

    @Override
    public final void onTick(long j) {
        // Rounds up: 59001 ms left shows 60s and 59000 shows 59s, so any time above 0 shows at
        // least 1s.
        String valueOf = String.valueOf((j + 999) / 1000);
        TextView textView = SafeBindMobileActivity.getBinding(this.activity).tvResend;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvResend");
        textView.setText(valueOf + "s");
    }
}
