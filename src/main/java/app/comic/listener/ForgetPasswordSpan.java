/*
 * Clickable span on the password login screen that opens the forgot-password screen and passes the
 * text typed in the mobile field under the key "mobile". The link opens that screen only after the
 * user has agreed, which is the activity's agreed flag. Before that, a tap shows a toast asking
 * the user to agree first.
 */
package app.comic.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import app.binding.StringUtil;
import com.store.comic.R;
import com.common.core.util.ToastHelper;
import app.prefs.json.ActivityRouter;
import com.store.comic.mvvm.view.activity.LoginForgetPasswordActivity;
import com.store.comic.mvvm.view.activity.LoginPasswordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public ForgetPasswordSpan(LoginPasswordActivity loginPasswordActivity) {
        super();
        this.activity = loginPasswordActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // agreed is read on each click, so accepting the agreement after the text is shown is
        // enough to make the link work.
        if (this.activity.agreed) {
            Bundle bundle = new Bundle();
            EditText editText = LoginPasswordActivity.getBinding(this.activity).etMobile;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobile");
            // The raw field text is passed even when it is empty; this method does not check the
            // number.
            bundle.putString("mobile", editText.getText().toString());
            ActivityRouter.open(LoginForgetPasswordActivity.class, bundle);
            return;
        }
        String string = this.activity.getString(R.string.login_agree_first_tip);
        // If the string resource comes back null, the toast is shown with an empty message.
        ToastHelper.show(string != null ? StringUtil.decode(string, "lf") : "");
    }

    // 不调用 super，不应用默认的链接样式
    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
