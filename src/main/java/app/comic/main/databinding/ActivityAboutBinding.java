/*
 * Binds the About screen's views to fields. It inflates nothing, so the caller supplies every view
 * already found in the layout.
 */
package app.comic.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the About layout (activity_about). The views are given in the order of their ids:
 * fl, iv_back, iv_logo, tv_app_name, tv_privacy_agreement, tv_recharge_agreement,
 * tv_user_agreement, tv_version, tv_version_desc. Only the ones the screen uses are kept.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRechargeAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameters follow the layout's id order after the two layouts. rootLayout, ivLogo,
   * tvAppName and tvVersionDesc are accepted but not kept, and getRoot returns rootView, not
   * rootLayout.
   */
  public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout fl, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvRechargeAgreement, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionDesc) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBack = ivBack;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRechargeAgreement = tvRechargeAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
