package app.comic.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import app.binding.StringUtil;
import app.binding.ToastUtil;
import app.prefs.json.ActivityRouter;
import com.store.comic.mvvm.view.activity.LoginForgetPasswordActivity;
import com.store.comic.mvvm.view.activity.LoginPasswordActivity;
import u19a9.u1867.u1d9c.u1862;

/**
 * Forgot-password link on the login screen. It works only after the user has agreed.
 */
public final class ForgetPasswordSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public ForgetPasswordSpan(LoginPasswordActivity loginPasswordActivity) {
        super();
        this.activity = loginPasswordActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        u1862.ᵤ(view, "widget");
        if (this.activity.agreed) {
            Bundle bundle = new Bundle();
            EditText editText = LoginPasswordActivity.getBinding(this.activity).etMobile;
            u1862.Ỏ(editText, "binding.etMobile");
            // Passes whatever mobile text is typed, which may be empty.
            bundle.putString("mobile", editText.getText().toString());
            ActivityRouter.INSTANCE.open(LoginForgetPasswordActivity.class, bundle);
            return;
        }
        // Without agreement, it shows a toast instead of navigating.
        String string = this.activity.getString(2131689722);
        ToastUtil.show(string != null ? StringUtil.format(string, "lf") : "");
    }

    // 不调用 super，不应用默认的链接样式
    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        u1862.ᵤ(textPaint, "ds");
    }
}
