/*
 * Clickable span for the agreement link on the SMS login screen. A tap opens WebViewActivity
 * showing the user agreement address from AppConfig under the localized agreement title.
 */
package app.comic.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.store.comic.R;
import com.store.comic.mvvm.view.activity.LoginSmsActivity;
import com.store.comic.mvvm.view.activity.WebViewActivity;

import app.binding.StringUtil;
import app.config.AppConfig;
import app.prefs.json.ActivityRouter;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSmsAgreementSpan extends ClickableSpan {
    public final LoginSmsActivity activity;

    public LoginSmsAgreementSpan(LoginSmsActivity loginSmsActivity) {
        this.activity = loginSmsActivity;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Bundle bundle = new Bundle();
        String string = this.activity.getString(R.string.label_login_agreement);
        // The title is decoded with StringUtil.decode and the key "lf"; the keys "title" and "url"
        // are what WebViewActivity receives.
        bundle.putString("title", string != null ? StringUtil.decode(string, "lf") : "");
        bundle.putString("url", AppConfig.userAgreementUrl);
        ActivityRouter.open(WebViewActivity.class, bundle);
    }
}
