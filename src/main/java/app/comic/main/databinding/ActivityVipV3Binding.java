/*
 * Inflates the VIP screen's layout and looks up each of its views by id once, in the constructor,
 * keeping them in public fields for the screen. Only inflate creates it, and the layout's root
 * must be a FrameLayout or the cast fails.
 */
package app.comic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.store.comic.R;
import com.store.comic.mvvm.view.widget.DragFloatActionView;

import app.comic.main.mvp.view.widget.ObservableScrollView;
import app.comic.main.mvp.view.widget.TextSwitchView;

/** activity_vip_v3, the VIP purchase screen. */
public final class ActivityVipV3Binding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Field names do not always follow the ids: ivService reads R.id.iv_service_vip, ivServiceTop
     * reads R.id.iv_service_vip_top, and scrollView reads R.id.scroll_view.
     */
    public final FrameLayout fl, flTopBlack;
    public final ImageView ivBack, ivBackTop, ivService, ivServiceTop, ivTop, ivAvatar, ivTime, ivNameplateVip;
    public final TextView tvService, tvServiceTop, tvNickName, tvUid, tvTime, tvLevel, tvTips, tvPayContent, money,
            tvDiscount, tvPay, tvCouponPrice;
    public final SpringLayout sl;
    /**
     * Scroll handlers go into its scrollChangeListeners list, so several of them can watch the
     * same scroll.
     */
    public final ObservableScrollView scrollView;
    public final View bgUserContent, viewLogin;
    public final RecyclerView rvSvip, rv, rcVipPrivilege, userRv;
    /**
     * The text switches only while the screen runs a timer with a TextSwitchTask for this view.
     */
    public final TextSwitchView switchView;
    /**
     * Setting this ConstraintLayout Group's visibility sets it on every view the Group references.
     */
    public final Group couponGroup;
    public final DragFloatActionView floatView;

    /**
     * findViewById gives null for an id the layout lacks, which leaves that field null. A view of
     * another type fails its cast when the field is assigned.
     */
    private ActivityVipV3Binding(FrameLayout root) {
        rootView = root;
        fl = root.findViewById(R.id.fl);
        flTopBlack = root.findViewById(R.id.fl_top_black);
        ivBack = root.findViewById(R.id.iv_back);
        ivBackTop = root.findViewById(R.id.iv_back_top);
        ivService = root.findViewById(R.id.iv_service_vip);
        ivServiceTop = root.findViewById(R.id.iv_service_vip_top);
        ivTop = root.findViewById(R.id.iv_top);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        ivTime = root.findViewById(R.id.iv_time);
        ivNameplateVip = root.findViewById(R.id.iv_nameplate_vip);
        tvService = root.findViewById(R.id.tv_service);
        tvServiceTop = root.findViewById(R.id.tv_service_top);
        tvNickName = root.findViewById(R.id.tv_nick_name);
        tvUid = root.findViewById(R.id.tv_uid);
        tvTime = root.findViewById(R.id.tv_time);
        tvLevel = root.findViewById(R.id.tv_level);
        tvTips = root.findViewById(R.id.tv_tips);
        tvPayContent = root.findViewById(R.id.tv_pay_content);
        money = root.findViewById(R.id.money);
        tvDiscount = root.findViewById(R.id.tv_discount);
        tvPay = root.findViewById(R.id.tv_pay);
        tvCouponPrice = root.findViewById(R.id.tv_coupon_price);
        sl = root.findViewById(R.id.sl);
        scrollView = root.findViewById(R.id.scroll_view);
        bgUserContent = root.findViewById(R.id.bg_user_content);
        viewLogin = root.findViewById(R.id.view_login);
        rvSvip = root.findViewById(R.id.rv_svip);
        rv = root.findViewById(R.id.rv);
        rcVipPrivilege = root.findViewById(R.id.rc_vip_privilege);
        userRv = root.findViewById(R.id.user_rv);
        switchView = root.findViewById(R.id.switch_view);
        couponGroup = root.findViewById(R.id.coupon_group);
        floatView = root.findViewById(R.id.float_view);
    }

    public static ActivityVipV3Binding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not applied; attaching the view is
        // left to the caller, for example through setContentView.
        return new ActivityVipV3Binding((FrameLayout) inflater.inflate(R.layout.activity_vip_v3, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
