package com.store.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.store.comic.R;

import app.config.AppConfig;
import app.comic.main.databinding.ActivityAboutBinding;
import app.binding.StringUtil;
import com.common.core.base.BaseActivity;
import app.prefs.json.ActivityRouter;
import androidx.viewbinding.ViewBinding;

public final class AboutActivity extends BaseActivity {
    @Override
    public void onClick(View view) {
        // Each agreement row opens WebViewActivity with a "title" and a "url" extra. The title is
        // the string resource normalized with "lf", and the URL comes from a static AppConfig
        // field. iv_back closes the screen, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_recharge_agreement:
                Bundle bundle5 = new Bundle();
                String string5 = getString(R.string.about_app_recharge_agreement);
                // An empty title is sent if the resource lookup yields null, so the extra is never
                // null.
                bundle5.putString("title", string5 != null ? StringUtil.decode(string5, "lf") : "");
                AppConfig instance = AppConfig.instance;
                bundle5.putString("url", AppConfig.rechargeAgreementUrl);
                ActivityRouter router = ActivityRouter.instance;
                ActivityRouter.open(WebViewActivity.class, bundle5);
                return;
            case R.id.tv_privacy_agreement:
                Bundle bundle4 = new Bundle();
                String string4 = getString(R.string.about_app_privacy_agreement);
                bundle4.putString("title", string4 != null ? StringUtil.decode(string4, "lf") : "");
                AppConfig instance2 = AppConfig.instance;
                bundle4.putString("url", AppConfig.privacyAgreementUrl);
                ActivityRouter router2 = ActivityRouter.instance;
                ActivityRouter.open(WebViewActivity.class, bundle4);
                return;
            case R.id.tv_user_agreement:
                Bundle bundle3 = new Bundle();
                String string3 = getString(R.string.about_app_user_agreement);
                bundle3.putString("title", string3 != null ? StringUtil.decode(string3, "lf") : "");
                AppConfig instance3 = AppConfig.instance;
                bundle3.putString("url", AppConfig.userAgreementUrl);
                ActivityRouter router3 = ActivityRouter.instance;
                ActivityRouter.open(WebViewActivity.class, bundle3);
                return;
            case R.id.iv_back:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void initView() {
        FrameLayout frameLayout = ((ActivityAboutBinding) getBinding()).fl;
        // Push the header below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimen exists. Only a positive id is resolved to
        // pixels; otherwise the fixed -1 is passed as the top padding.
        frameLayout.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        changeStatusBar(true);
        TextView textView = ((ActivityAboutBinding) getBinding()).tvVersion;
        // The version label is a literal set here. It is not read from the package.
        textView.setText("V8.1.8");
    }

    /**
     * Only these four views route to onClick. A view added to the layout must be registered here
     * to react to clicks.
     */
    @Override
    public void initListeners() {
        ((ActivityAboutBinding) getBinding()).ivBack.setOnClickListener(this);
        ((ActivityAboutBinding) getBinding()).tvRechargeAgreement.setOnClickListener(this);
        ((ActivityAboutBinding) getBinding()).tvUserAgreement.setOnClickListener(this);
        ((ActivityAboutBinding) getBinding()).tvPrivacyAgreement.setOnClickListener(this);
    }

    @Override
    public ViewBinding createBinding() {
        // The layout is inflated with no parent and not attached. Its root must be a
        // ConstraintLayout, or the cast below throws ClassCastException.
        View view = getLayoutInflater().inflate(2131427356, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Every child view is required; the first one missing is reported by its resource name
        int missingId = 2131231081;
        FrameLayout headerLayout = (FrameLayout) view.findViewById(2131231081);
        if (headerLayout != null) {
            missingId = 2131231155;
            ImageView backImage = (ImageView) view.findViewById(2131231155);
            if (backImage != null) {
                missingId = 2131231201;
                ImageView logoImage = (ImageView) view.findViewById(2131231201);
                if (logoImage != null) {
                    missingId = 2131232203;
                    TextView firstLabel = (TextView) view.findViewById(2131232203);
                    if (firstLabel != null) {
                        missingId = 2131232215;
                        TextView firstLink = (TextView) view.findViewById(2131232215);
                        if (firstLink != null) {
                            missingId = 2131232267;
                            TextView secondLabel = (TextView) view.findViewById(2131232267);
                            if (secondLabel != null) {
                                missingId = 2131232346;
                                TextView thirdLabel = (TextView) view.findViewById(2131232346);
                                if (thirdLabel != null) {
                                    missingId = 2131232350;
                                    TextView secondLink = (TextView) view.findViewById(2131232350);
                                    if (secondLink != null) {
                                        missingId = 2131232351;
                                        TextView thirdLink = (TextView) view.findViewById(2131232351);
                                        if (thirdLink != null) {
                                            // The inflated root is passed twice, once as the
                                            // binding root and once as rootLayout. The view order
                                            // must match the binding constructor's parameters.
                                            ActivityAboutBinding inflate = new ActivityAboutBinding((ConstraintLayout) view,
                                                    rootLayout, headerLayout, backImage, logoImage, firstLabel, firstLink,
                                                    secondLabel, thirdLabel, secondLink, thirdLink);
                                            return inflate;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with missingId holding that view's id. The
        // exception stops the screen from starting with a partial binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
