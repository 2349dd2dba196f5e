/*
 * Counts down on tvResend of the change-bind-mobile screen while the user waits to resend a code,
 * and calls the screen's resetSendCode when the countdown ends. Like any CountDownTimer, it does
 * nothing until start() is called.
 */
package app.comic.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.store.comic.mvvm.view.activity.SafeChangeBindMobileActivity;

import app.databinding.ActivitySafeChangeBindMobileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCountDownTimer extends CountDownTimer {
    public final SafeChangeBindMobileActivity activity;

    public SmsCountDownTimer(SafeChangeBindMobileActivity safeChangeBindMobileActivity, long j, long j2, long j3) {
        // j2 is the total countdown length and j3 the tick interval, both in milliseconds.
        super(j2, j3);
        this.activity = safeChangeBindMobileActivity;
    }

    @Override
    public void onTick(long j) {
        TextView textView = ((ActivitySafeChangeBindMobileBinding) this.activity.getBinding()).tvResend;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvResend");
        // Rounds up. For example, 2500 ms left shows "3s" and 999 ms shows "1s", so "0s" never
        // appears.
        textView.setText(String.valueOf((j + 999) / 1000) + "s");
    }

    @Override
    public void onFinish() {
        this.activity.resetSendCode();
    }
}
