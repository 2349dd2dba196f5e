/*
 * Shows the about screen. createBinding inflates the layout, checks each required child view, and
 * either returns an ActivityAboutBinding or throws naming the first missing view. initView and
 * initListeners read that binding back through getBinding() with a cast, so it must be that type.
 * The back button and the three agreement text views all report to one onClick handler. It either
 * finishes the activity or opens WebViewActivity with a title and a url in a Bundle.
 */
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
        // Dispatches on the clicked view's id. Each agreement branch builds its own Bundle, fills
        // the same two keys and returns, and unknown ids fall to the default and do nothing.
        switch (view.getId()) {
            case R.id.tv_recharge_agreement:
                Bundle rechargeBundle = new Bundle();
                String rechargeTitle = getString(R.string.about_app_recharge_agreement);
                // The title string resource goes through StringUtil.decode with key "lf" before
                // being stored under "title"; if getString yields null, the title is an empty
                // string.
                rechargeBundle.putString("title", rechargeTitle != null ? StringUtil.decode(rechargeTitle, "lf") : "");
                rechargeBundle.putString("url", AppConfig.rechargeAgreementUrl);
                ActivityRouter.open(WebViewActivity.class, rechargeBundle);
                return;
            case R.id.tv_privacy_agreement:
                Bundle privacyBundle = new Bundle();
                String privacyTitle = getString(R.string.about_app_privacy_agreement);
                privacyBundle.putString("title", privacyTitle != null ? StringUtil.decode(privacyTitle, "lf") : "");
                privacyBundle.putString("url", AppConfig.privacyAgreementUrl);
                ActivityRouter.open(WebViewActivity.class, privacyBundle);
                return;
            case R.id.tv_user_agreement:
                Bundle userBundle = new Bundle();
                String userTitle = getString(R.string.about_app_user_agreement);
                userBundle.putString("title", userTitle != null ? StringUtil.decode(userTitle, "lf") : "");
                userBundle.putString("url", AppConfig.userAgreementUrl);
                ActivityRouter.open(WebViewActivity.class, userBundle);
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
        // getIdentifier returns 0 when the platform dimen is absent, and then the top padding
        // becomes -1; otherwise it is the status bar height in pixels.
        frameLayout.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        changeStatusBar(true);
        TextView textView = ((ActivityAboutBinding) getBinding()).tvVersion;
        // The version label is a fixed literal, not read from the package info, so it must be
        // edited by hand when the version changes.
        textView.setText("V8.1.8");
    }

    /**
     * Registers this activity as the listener on the four clickable views; no other view in the
     * layout is wired to onClick.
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
        // Inflated with no parent and without attaching, so the returned view is the layout's top
        // view. The cast below requires that view to be a ConstraintLayout, or it throws
        // ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Every child view is required; the first one missing is reported by its resource name
        int missingId = R.id.fl;
        FrameLayout headerLayout = view.findViewById(R.id.fl);
        if (headerLayout != null) {
            missingId = R.id.iv_back;
            ImageView backImage = view.findViewById(R.id.iv_back);
            if (backImage != null) {
                missingId = R.id.iv_logo;
                ImageView logoImage = view.findViewById(R.id.iv_logo);
                if (logoImage != null) {
                    missingId = R.id.tv_app_name;
                    TextView appNameView = view.findViewById(R.id.tv_app_name);
                    if (appNameView != null) {
                        missingId = R.id.tv_privacy_agreement;
                        TextView privacyAgreementView = view.findViewById(R.id.tv_privacy_agreement);
                        if (privacyAgreementView != null) {
                            missingId = R.id.tv_recharge_agreement;
                            TextView rechargeAgreementView = view.findViewById(R.id.tv_recharge_agreement);
                            if (rechargeAgreementView != null) {
                                missingId = R.id.tv_user_agreement;
                                TextView userAgreementView = view.findViewById(R.id.tv_user_agreement);
                                if (userAgreementView != null) {
                                    missingId = R.id.tv_version;
                                    TextView versionView = view.findViewById(R.id.tv_version);
                                    if (versionView != null) {
                                        missingId = R.id.tv_version_desc;
                                        TextView versionDescView = view.findViewById(R.id.tv_version_desc);
                                        if (versionDescView != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // layout fills the first two constructor arguments,
                                            // followed by the children in lookup order.
                                            return new ActivityAboutBinding(rootLayout,
                                                    rootLayout, headerLayout, backImage, logoImage, appNameView, privacyAgreementView,
                                                    rechargeAgreementView, userAgreementView, versionView, versionDescView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is set just before each lookup, so it names the first null result. For
        // example, if fl and iv_back are found but iv_logo is absent, it stays R.id.iv_logo, and
        // the message ends with that id's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
