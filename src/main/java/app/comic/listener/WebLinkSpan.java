/*
 * Clickable span on the password login screen that opens WebViewActivity on the privacy agreement.
 * The title comes from a string resource and the URL from AppConfig.privacyAgreementUrl.
 */
package app.comic.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.binding.StringUtil;
import com.store.comic.R;
import app.config.AppConfig;
import app.prefs.json.ActivityRouter;
import com.store.comic.mvvm.view.activity.LoginPasswordActivity;
import com.store.comic.mvvm.view.activity.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebLinkSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public WebLinkSpan(LoginPasswordActivity loginPasswordActivity) {
        super();
        this.activity = loginPasswordActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // Unlike ForgetPasswordSpan, this span does not check the agreed flag, so the agreement
        // opens before it has been accepted.
        Bundle bundle = new Bundle();
        String string = this.activity.getString(R.string.label_privacy_agreement);
        // If the string resource comes back null, the title is an empty string and the string is
        // not decoded.
        bundle.putString("title", string != null ? StringUtil.decode(string, "lf") : "");
        AppConfig appConfig = AppConfig.instance;
        bundle.putString("url", AppConfig.privacyAgreementUrl);
        // The bundle carries the keys "title" and "url" for the web view screen.
        ActivityRouter.open(WebViewActivity.class, bundle);
    }

    // 不调用 super，不应用默认的链接样式
    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
