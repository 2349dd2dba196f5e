/*
 * Runs the VIP purchase screen. It loads the purchasable items, puts any item whose id contains
 * VIP_365 into a single highlighted card and the rest into a horizontal row, and shows the
 * selected item's price after any active coupon. The activity implements the pay, user and coupon
 * callback interfaces, so answers from the view models come back here as onPayItems,
 * onCouponLoaded, onCouponUsed, onOrderCreated, onPayUrlLoaded, onPayResult and onUserInfo. The
 * fields selectedPayItem, couponAmount and payType carry state between these callbacks and the
 * click handlers, and updatePriceView and setupPrivilegeList must be called again whenever
 * selectedPayItem changes. initView creates the adapters and helpers that initListeners wires up;
 * they are accessed with safe calls, so if they have not been created yet no listener is attached.
 */
package com.store.comic.mvvm.view.activity

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.store.comic.R
import com.common.core.event.Event
import com.common.core.base.BaseActivity
import com.app.common.base.BaseBindingAdapter
import com.common.core.base.ViewModelUtil
import app.prefs.json.ActivityRouter
import app.prefs.json.JsonCodec
import com.common.core.util.ToastHelper
import app.config.AppConfig
import app.comic.main.databinding.ActivityVipV3Binding
import app.binding.GroupedItemBinding as ItemPayBinding
import app.comic.callback.CouponCallback
import app.comic.callback.DialogListener
import app.comic.callback.CouponLoader
import app.comic.callback.PayCallback
import app.comic.callback.PayListener
import app.comic.callback.UserCallback
import app.comic.listener.Vip2RefreshAction
import app.comic.main.mvp.view.SvipAdapter
import app.comic.main.mvp.view.adapter.PayItemAdapter
import app.comic.main.mvp.view.adapter.UserAdapter
import app.comic.main.mvp.view.adapter.Vip2Adapter
import app.binding.ComicDetailsHelper
import app.helper.LoginHelper
import com.app.main.mvp.ui.util.PayHandler
import com.app.main.mvp.ui.util.StatisticsHelper
import app.binding.StringUtil
import app.comic.main.mvp.view.widget.TextSwitchTask
import app.comic.main.mvp.view.widget.dialog.CouponDialog
import app.comic.main.mvp.view.widget.dialog.CouponTipDialog
import com.app.main.mvp.ui.widget.dialog.MessageDialog
import app.comic.component.SpecialEventComponent
import app.comic.view.SpecialEventListenerHost
import app.comic.main.mvp.view.widget.dialog.TipDialog
import com.app.main.mvp.ui.widget.dialog.pay.CheckoutHelper
import com.app.main.mvp.ui.widget.dialog.pay.PullRefresher
import app.comic.main.mvp.viewmodel.CouponViewModel
import com.app.main.mvp.viewmodel.PayViewModel
import com.app.main.mvp.viewmodel.UserRefreshViewModel
import com.analytics.track.EventTracker
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import com.store.comic.app.App
import com.store.comic.mvvm.model.bean.CheckoutCounter
import com.store.comic.mvvm.model.bean.CouponInfo
import com.store.comic.mvvm.model.bean.PayItem
import com.store.comic.mvvm.model.bean.PayResult
import com.store.comic.mvvm.model.bean.UserInfo
import com.store.comic.mvvm.model.bean.VipPrivilege
import com.tencent.tauth.Tencent
import java.util.Timer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Acts as its own click listener: onClick handles the back, service, pay and login views that
 * initListeners registers with setOnClickListener(this).
 */
class Vip2Activity : BaseActivity(), PayCallback, UserCallback, CouponCallback {

    companion object {
        const val TYPE_DEFAULT = 0

        /**
         * Returns the lateinit userRefreshViewModel field, so calling this before initView assigns
         * it throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getUserRefreshViewModel(activity: Vip2Activity): DialogListener = activity.userRefreshViewModel
    }

    /**
     * The pay view model is only obtained on the first getPayViewModel call, not when the activity
     * object is constructed.
     */
    private val payViewModelLazy = lazy { ViewModelUtil.get(this, PayViewModel::class.java) }
    /**
     * Both values are copied from the intent extras in initView; comicId is later sent with every
     * order and stats report.
     */
    private var comicId: String = ""
    private var form: String = ""
    /**
     * Milliseconds left on the active coupon, reduced by 1000 each second by the couponCountdown
     * coroutine.
     */
    private var couponRemainTime: Long = 0
    /**
     * Kept so that a later coupon answer can cancel the running countdown before it starts a new
     * one.
     */
    private var couponCountdown: Job? = null
    private lateinit var couponViewModel: CouponLoader
    private var checkoutHelper: CheckoutHelper? = null
    /**
     * Rebuilt from scratch on each successful onOrderCreated and then handed to checkoutHelper.
     */
    private var checkoutCounters: ArrayList<CheckoutCounter>? = null
    private var payItems: List<PayItem>? = null
    private var payItemAdapter: PayItemAdapter? = null
    private var svipAdapter: SvipAdapter? = null
    /**
     * The item whose price is shown and sent to checkout. onPayItems sets it to the VIP_365 item,
     * and a click in either list replaces it.
     */
    private var selectedPayItem: PayItem? = null
    private var payHandler: PayHandler? = null
    private var tipDialog: TipDialog? = null
    /**
     * Created on the first successful payment and reused after that.
     */
    private var payResultDialog: SpecialEventListenerHost? = null
    /**
     * Whole-unit coupon value subtracted from the displayed price. It is 0 when the coupon is not
     * active.
     */
    private var couponAmount = 0

    private lateinit var userRefreshViewModel: DialogListener
    /**
     * Payment channel last chosen in the checkout dialog. onPayUrlLoaded reads it to pick the
     * PayHandler method.
     */
    private var payType = 0
    private var pullRefresher: PullRefresher? = null
    /**
     * Set when a payment is started and cleared by onResume, which shows the pull refresher once
     * when the user comes back.
     */
    private var needsRefresh = false
    private var userInfo: UserInfo? = null
    private var touristDialog: SpecialEventComponent? = null

    /**
     * Casts the base class binding on every access; valid only after createBinding has supplied
     * it.
     */
    private val binding: ActivityVipV3Binding
        get() = getBinding() as ActivityVipV3Binding

    fun getPayViewModel(): PayListener = payViewModelLazy.value

    override fun createBinding(): ActivityVipV3Binding {
        return ActivityVipV3Binding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ login and share results
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.dataService)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back does not call super. It only requests the exit coupon, so the activity stays open
     * unless other code calls finish, as onCouponUsed does for an inactive coupon or a failed
     * answer.
     */
    override fun onBackPressed() {
        couponViewModel.loadExitCoupon(0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back, R.id.iv_back_top -> {
                couponViewModel.loadExitCoupon(0)
            }
            R.id.iv_service_vip, R.id.iv_service_vip_top, R.id.tv_service_top, R.id.tv_service -> {
                ActivityRouter.open(ServiceChatActivity::class.java)
            }
            R.id.tv_pay -> {
                // With no user the login entry opens instead of payment. Tourist accounts get a
                // two-button dialog, and any other user goes straight to onPayUrl.
                if (userInfo == null) {
                    ComicDetailsHelper.show(this)
                } else if (userInfo!!.isTourist() == 1) {
                    touristDialog = SpecialEventComponent(this)
                    touristDialog?.onItemClick = { view ->
                        when (view.id) {
                            // The current time in milliseconds is passed as a string, so each
                            // request carries a new value.
                            R.id.btnInvite -> getPayViewModel().onPayUrl(System.currentTimeMillis().toString())
                            R.id.btnGiftCard -> ComicDetailsHelper.show(this)
                        }
                        touristDialog?.dialog?.dismiss()
                    }
                } else {
                    getPayViewModel().onPayUrl(System.currentTimeMillis().toString())
                }
            }
            // The header login area only responds while logged out.
            R.id.view_login -> {
                if (userInfo == null) ComicDetailsHelper.show(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.switchView.stopSwitch()
    }

    override fun onPause() {
        super.onPause()
        binding.switchView.apply {
            stopSwitch()
            // Records the index on display so the switch view has it after the pause.
            pausedIndex = currentIndex()
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the pull refresher only if a payment was started since the last resume, then
        // clears the flag below so it shows once per attempt.
        pullRefresher?.let {
            if (needsRefresh) it.show()
        }
        binding.switchView.apply {
            // Creates the timer and task only when they are missing, then schedules the task to
            // run at once and every 5000 ms after that.
            if (timer == null) timer = Timer()
            if (timerTask == null) timerTask = TextSwitchTask(this)
            timer!!.schedule(timerTask, 0L, 5000L)
        }
        needsRefresh = false
    }

    override fun onPayResult(data: Bean<PayResult>) {
        // A payment counts as done only when the code is 200 and orderStatus is 1; any other
        // answer is ignored here.
        if (data.code == 200) {
            val result = data.data
            if (result != null && result.orderStatus == 1) {
                // Reloads the user's coupon after payment, so the price and coupon bar match the
                // new state.
                couponViewModel.loadUserCoupon(2)
                StatisticsHelper.reportPay(selectedPayItem, form, comicId, payType.toString())

                // When the config flag coMember is "1" and the bought item has a story_ext name,
                // TipDialog is shown and the return skips the general result dialog.
                if (AppConfig.config.coMember == "1") {
                    val productName = selectedPayItem?.story_ext?.name
                    productName?.let {
                        if (tipDialog == null) tipDialog = TipDialog(this)
                        tipDialog?.apply {
                            onConfirm = Vip2RefreshAction(this@Vip2Activity)
                            show()
                        }
                        return
                    }
                }

                if (payResultDialog == null) payResultDialog = SpecialEventListenerHost(this, 0)
                payResultDialog?.apply {
                    // The result dialog's refresh callback calls userRefreshViewModel.onCancel,
                    // the same call the pull-to-refresh handler makes.
                    listener = SpecialEventListenerHost.RefreshCallback { userRefreshViewModel.onCancel() }
                    show()
                }
            }
        }
    }

    private fun updatePriceView() {
        (SpannableString("\u9700\u652f\u4ed8\uff1a\uffe5").also {
            // Colors only the character at index 4 of the label, which is the span from 4 to 5.
            it.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.vip_highlight)), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvPayContent.text = it
        })

        selectedPayItem?.let { item ->
            val price = item.price?.toInt()?.minus(couponAmount)
            binding.money.text = price.toString()
            checkoutHelper?.couponAmount = couponAmount
            // Both price and originalPrice must be non-null here because of the !! operators.
            val priceValue = item.price!!.toDouble()
            val originalPrice = item.originalPrice!!.toDouble()
            // The discount shown includes the coupon. For example, original 68.0, price 30.0 and
            // coupon 5 give 68 − 30 + 5 = 43, with toInt dropping any fraction.
            val discount = (originalPrice - priceValue + couponAmount).toInt()
            binding.tvDiscount.text = "${StringUtil.decode(getString(R.string.vip_discount_prefix), "lf")}$discount"
        }
    }

    override fun initView() {
        // Pads both top bars by the platform status_bar_height dimension so their content starts
        // below the status bar.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.fl.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        binding.flTopBlack.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        StatisticsHelper.report("vipPayShow")

        // Must be assigned here before anything calls getUserRefreshViewModel or onCancel on it.
        userRefreshViewModel = ViewModelUtil.get(this, UserRefreshViewModel::class.java)
        intent.extras?.let {
            // A missing extra becomes the text "null" through toString, not an empty string.
            comicId = it.getString("comicId").toString()
            form = it.getString("form").toString()
        }

        // Starts from the cached user. The observer then replaces userInfo and redraws the header
        // on every live data change.
        userInfo = AppConfig.userInfo
        // The live data carries a Bean wrapper. Its null data means logged out.
        AppConfig.userInfoLiveData.observe(this, Observer {
            userInfo = it.data
            updateUserView()
        })
        // Assigned before onPayItem is requested, because onPayItems calls
        // couponViewModel.loadUserCoupon.
        couponViewModel = ViewModelUtil.get(this, CouponViewModel::class.java)
        // The result arrives in onPayItems, which fills both lists and picks the default
        // item.
        getPayViewModel().onPayItem(2)
        checkoutHelper = CheckoutHelper(this)
        pullRefresher = PullRefresher(this)
        payHandler = PayHandler(this)

        payItemAdapter = PayItemAdapter(this, 0)
        svipAdapter = SvipAdapter(this)
        binding.rv.adapter = payItemAdapter
        binding.rvSvip.adapter = svipAdapter
        // The orientation set in apply overrides the one passed to the constructor, so this list
        // scrolls horizontally.
        binding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.rvSvip.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Nested scrolling is turned off on the inner lists so the outer NestedScrollView handles
        // vertical scrolling.
        binding.rv.isNestedScrollingEnabled = false
        binding.userRv.isNestedScrollingEnabled = false

        val userAdapter = UserAdapter(this)
        binding.userRv.adapter = userAdapter
        binding.userRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The five empty strings only set the row count. Names, comments and avatars come from the
        // three lists filled below.
        val userInfoList = ArrayList<String>()
        repeat(5) { userInfoList.add("") }

        val names = listOf("Reader01", "Reader02", "Reader03", "Reader04", "Reader05", "Reader06", "Reader07",
            "Reader08", "Reader09", "Reader10", "Reader11", "Reader12", "Reader13")
        val contents = listOf("\u7ec8\u8eab\u4f1a\u5458\u592a\u9999\u4e86\uff0c\u8fd8\u9001\u5c0f\u8bf4VIP\uff0c\u6211\u5148\u51b2\u4e86\uff01",
            "\u723d\u6b6a\u6b6a\uff0c\u771f\u7684\u8d85\u7ea7\u597d\u770b\uff0c\u771f\u4e0d\u6233",
            "\u8fd9\u4e48\u7eaf\u6d01\u7684\u6f2b\u753b\u600e\u4e48\u5c11\u4e86\u6211\u8fd9\u4e48\u7eaf\u6d01\u7684\u4eba\u770b\u5462\uff0c\u4e00\u8d77\u51b2\uff01",
            "\u8001\u53f8\u673a\u8868\u793a\u5f88\u68d2\uff0c\u4f7f\u6211\u4eeclsp\u7684\u6700\u7231\u6ca1\u9519\u4e86",
            "\u53d1\u73b0\u7684\u8fd9\u6b3e\u5b9d\u85cf\u6f2b\u753bAPP\uff0c\u7ec8\u8eab\u4f1a\u5458\u592a\u9999\u4e86\uff0c\u4f60\u61c2\u5f97~",
            "\u529e\u8fc7\u7684\u90fd\u8bf4\u597d\uff0c\u7ec8\u8eab\u4f1a\u5458\u723d\u5230\u7206\uff01\u7edd\u7edd\u5b50",
            "\u5e02\u9762\u4e0a\u4e3a\u6570\u4e0d\u591a\u7684\u826f\u5fc3\u6f2b\u753bAPP\uff0c\u76f4\u63a5\u51b2\u7ec8\u8eab\u4f1a\u5458\uff01",
            "\u771f\u7684\u597d\u597d\u770b\u9e2d\uff01\u5df2\u7ecf\u8ffd\u4e861\u5e74\u4e86\uff01",
            "\u6f2b\u753b\u4e66\u597d\u591a\u597d\u4e30\u5bcc\uff0c\u5df2\u7ecf\u529e\u4e86\u7ec8\u8eab\u4f1a\u5458\u4e86",
            "\u54c7\u5494\u5494\uff0c\u4f60\u4eec\u61c2\u7684\uff0c\u975e\u5e38\u503c\u5f97\u51b2\uff01",
            "\u545c\u547c\uff0c\u592a\u68d2\u4e86\u8fd9\u4e2a\u6f2b\u753b\uff0c\u770b\u7684\u5f88\u8fc7\u763e\uff01",
            "\u592a\u6b63\u70b9\u4e86\uff0c\u8bf4\u771f\u7684\u975e\u5e38\u6709\u6599\uff0c\u7edd\u7edd\u5b50",
            "\u817b\u5bb3\u817b\u5bb3\uff0c\u7edd\u4e86\u7edd\u4e86\uff0c\u51b2\u5b8c\u7ec8\u8eab\u6c38\u4e0d\u540e\u6094\uff01")
        val resIds = listOf(R.mipmap.ic_buyer_1, R.mipmap.ic_buyer_6, R.mipmap.ic_buyer_7, R.mipmap.ic_buyer_8, R.mipmap.ic_buyer_9, R.mipmap.ic_buyer_10, R.mipmap.ic_buyer_11,
            R.mipmap.ic_buyer_12, R.mipmap.ic_buyer_13, R.mipmap.ic_buyer_2, R.mipmap.ic_buyer_3, R.mipmap.ic_buyer_4, R.mipmap.ic_buyer_5)

        // five random entries for the buyer carousel
        names.shuffled().take(5).forEach { userAdapter.names.add(it) }
        // Each list is shuffled separately, so a name, a comment and an avatar end up paired at
        // random. Each list has 13 entries, so take(5) always yields five.
        contents.shuffled().take(5).forEach { userAdapter.comments.add(it) }
        resIds.shuffled().take(5).forEach { userAdapter.avatars.add(it) }
        userAdapter.setData(userInfoList)
    }

    override fun initListeners() {
        // Refresh stays off while listeners are attached and is switched on at the end, once the
        // refresh listener exists.
        binding.sl.setRefreshEnabled(false)
        binding.tvPay.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivBackTop.setOnClickListener(this)
        binding.ivService.setOnClickListener(this)
        binding.ivServiceTop.setOnClickListener(this)
        binding.tvService.setOnClickListener(this)
        binding.tvServiceTop.setOnClickListener(this)
        binding.viewLogin.setOnClickListener(this)

        // Posted so the image and animation start after the float view has been laid out.
        binding.floatView.post {
            binding.floatView.setImageResource(R.mipmap.ic_float_service)
            binding.floatView.startAnimation()
        }

        binding.floatView.setClickIcon {
            ActivityRouter.open(ServiceChatActivity::class.java)
        }

        binding.sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(overScrollMag: Float) {
                // Only downward over-scroll scales the header image. For example, a magnitude of
                // 100 on a 1000 px layout gives scale 1.2 and scaleY 1.44.
                if (overScrollMag > 0) {
                    val scale = overScrollMag / binding.sl.height * 2 + 1
                    binding.ivTop.scaleX = scale
                    binding.ivTop.scaleY = scale * 1.2f
                }
            }
        })

        binding.scrollView.scrollChangeListeners.add(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val top = binding.bgUserContent.top
                val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                // The fade ends when the user section reaches the status bar. For example, top 600
                // and a 60 px bar give a boundary of 540, so scrollY 270 sets the black bar to
                // alpha 0.5 and the normal bar to 0.5.
                val boundary = top - (if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1)
                var alpha = scrollY * 1.0f / boundary
                if (alpha > 1f) alpha = 1f
                binding.flTopBlack.alpha = alpha
                binding.fl.alpha = 1 - alpha
                // When the fade is complete, changeStatusBar receives the opposite of the current
                // darkStatusBar value.
                if (alpha == 1f) {
                    if (!darkStatusBar) changeStatusBar(true) else changeStatusBar(false)
                }
            }
        })

        payItemAdapter?.onItemClickListener = object : BaseBindingAdapter.OnItemClickListener<ItemPayBinding, PayItem> {
            override fun onItemClick(view: View?, rvBinding: ItemPayBinding, data: PayItem, position: Int) {
                (binding.rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                when (view?.id) {
                    R.id.item_pay_root -> {
                        val adapter = payItemAdapter
                        // A negative selectedPosition means nothing was checked, so only the new
                        // position is marked. Clicking the already selected item changes no check
                        // state.
                        if (adapter != null && position < adapter.itemCount) {
                            val selected = adapter.selectedPosition
                            if (position != selected) {
                                if (selected >= 0) {
                                    adapter.checkedStates[selected] = false
                                    adapter.notifyItemChanged(adapter.selectedPosition)
                                }
                                adapter.checkedStates[position] = true
                                adapter.notifyItemChanged(position)
                                adapter.selectedPosition = position
                            }
                        }
                        // Unchecks the VIP_365 card so only one of the two lists shows a
                        // selection.
                        if (svipAdapter != null) {
                            svipAdapter!!.isChecked = false
                            svipAdapter!!.notifyDataSetChanged()
                        }
                        svipAdapter?.clearSelection()
                        // The clicked item becomes the checkout item, and the price and privilege
                        // grid are rebuilt for it.
                        selectedPayItem = data
                        updatePriceView()
                        setupPrivilegeList()
                    }
                    // The rights buttons log a pageClick event with the common parameters and open
                    // JointMemberActivity with pay set to vipBookRights.
                    R.id.btn_vip, R.id.tv_vip_rights -> {
                        mapOf("vipPayClick" to "vipPayClick", "vipBookRights" to "vipBookRights").also {
                            val json = JSONObject(it)
                            JsonCodec.addCommonParams(json)
                            EventTracker.instance.track("pageClick", json)
                        }
                        val bundle = Bundle().apply {
                            putString("pay", "vipBookRights")
                        }
                        ActivityRouter.open(JointMemberActivity::class.java, bundle)
                    }
                }
            }
        }

        svipAdapter?.onItemClickListener = object : BaseBindingAdapter.OnItemClickListener<ItemPayBinding, PayItem> {
            override fun onItemClick(view: View?, rvBinding: ItemPayBinding, data: PayItem, position: Int) {
                (binding.rvSvip.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                when (view?.id) {
                    // Mirrors the normal list handler: it clears the other list, checks this card
                    // and makes the clicked item the checkout item.
                    R.id.item_pay_root -> {
                        payItemAdapter?.clearSelection()
                        svipAdapter?.select(position)
                        if (svipAdapter != null) {
                            svipAdapter!!.isChecked = true
                            svipAdapter!!.notifyItemChanged(position)
                        }
                        if (payItemAdapter != null) {
                            payItemAdapter!!.isChecked = false
                            payItemAdapter!!.notifyDataSetChanged()
                        }
                        selectedPayItem = data
                        updatePriceView()
                        setupPrivilegeList()
                    }
                    R.id.btn_vip, R.id.tv_vip_rights -> {
                        mapOf("vipPayClick" to "vipPayClick", "vipBookRights" to "vipBookRights").also {
                            val json = JSONObject(it)
                            JsonCodec.addCommonParams(json)
                            EventTracker.instance.track("pageClick", json)
                        }
                        val bundle = Bundle().apply {
                            putString("pay", "vipBookRights")
                        }
                        ActivityRouter.open(JointMemberActivity::class.java, bundle)
                    }
                }
            }
        }

        binding.sl.setRefreshEnabled(true)
        binding.sl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            // Both selections are cleared before reloading. onPayItems then selects the
            // VIP_365 item again.
            override fun onRefresh() {
                payItemAdapter?.clearSelection()
                svipAdapter?.clearSelection()
                getPayViewModel().onPayItem(2)
                // Also calls userRefreshViewModel.onCancel, as the pay result dialog's refresh
                // callback does.
                userRefreshViewModel.onCancel()
            }

            override fun onLoadMore() {}
        })

        // Called by the checkout dialog with the chosen channel. payType and needsRefresh are set
        // before any check, so onResume shows the pull refresher even when the required app is
        // missing.
        checkoutHelper?.paymentHandler = { type: Int, id: String, miniAppId: String?, path: String? ->
            payType = type
            needsRefresh = true
            if (type == 2 || type == 7 || type == 9 || type == 12 || type == 15) {
                // WeChat must be installed
                val installedPackages = packageManager.getInstalledPackages(0)
                // Scans the installed package list for the package name com.tencent.mm.
                var wechatInstalled = false
                for (i in 0 until installedPackages.size) {
                    if (installedPackages[i].packageName == "com.tencent.mm") {
                        wechatInstalled = true
                        break
                    }
                }
                if (wechatInstalled) {
                    // Types 2, 7, 9, 12 and 15 create a server order, which returns through
                    // onOrderCreated.
                    getPayViewModel().onOrderCreated(comicId, payType, id)
                } else {
                    val text = StringUtil.decode(getString(R.string.order_ahoj2), "lf")
                    if (text != "") {
                        // Reuses one shared toast, creating it on first use. An empty decoded
                        // message shows nothing.
                        if (ToastHelper.toast == null) {
                            ToastHelper.toast = Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT)
                        }
                        ToastHelper.toast?.duration = Toast.LENGTH_SHORT
                        ToastHelper.toast?.setText(text)
                        ToastHelper.toast?.show()
                    }
                }
            } else if (type == 11 || type == 16) {
                val installedPackages = packageManager.getInstalledPackages(0)
                var wechatInstalled = false
                for (i in 0 until installedPackages.size) {
                    if (installedPackages[i].packageName == "com.tencent.mm") {
                        wechatInstalled = true
                        break
                    }
                }
                if (wechatInstalled) {
                    payHandler?.launchMiniProgram(id, payType.toString(), miniAppId, path)
                } else {
                    val text = StringUtil.decode(getString(R.string.order_ahoj2), "lf")
                    if (text != "") {
                        if (ToastHelper.toast == null) {
                            ToastHelper.toast = Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT)
                        }
                        ToastHelper.toast?.duration = Toast.LENGTH_SHORT
                        ToastHelper.toast?.setText(text)
                        ToastHelper.toast?.show()
                    }
                }
            } else {
                // Alipay must be able to handle its scheme
                val uri = Uri.parse("alipays://platformapi/startApp")
                // A non-null resolveActivity means some installed app can open the alipays scheme;
                // every payment type not handled above goes through this check.
                if (Intent("android.intent.action.VIEW", uri).resolveActivity(packageManager) != null) {
                    getPayViewModel().onOrderCreated(comicId, payType, id)
                } else {
                    val text = StringUtil.decode(getString(R.string.order_ahoj1), "lf")
                    if (text != "") {
                        if (ToastHelper.toast == null) {
                            ToastHelper.toast = Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT)
                        }
                        ToastHelper.toast?.duration = Toast.LENGTH_SHORT
                        ToastHelper.toast?.setText(text)
                        ToastHelper.toast?.show()
                    }
                }
            }
            checkoutHelper?.reset()
        }

        // Pulling in the refresher reports that the payment finished to the pay view model.
        pullRefresher?.onPullRefresh = { getPayViewModel().onPayFinished() }
    }

    private fun updateUserView() {
        val info = userInfo
        var secondHighlight = ""
        if (info != null) {
            Glide.with(this).load(info.thumb)
                .placeholder(R.mipmap.ic_default_avatar)
                .into(binding.ivAvatar)
            binding.tvNickName.text = info.username
            binding.tvUid.text = "ID:" + info.idnumber
            binding.tvUid.visibility = View.VISIBLE
            // For VIP users, isvip 7 shows an icon instead of the expiry text. isvip 9 or an empty
            // vipetime hides the text but keeps its space.
            if (LoginHelper.isVip()) {
                binding.tvPay.text = StringUtil.decode(getString(R.string.vip_pay_renew), "lf")
                if (info.isvip == 7) {
                    binding.tvTime.visibility = View.GONE
                    binding.ivTime.visibility = View.VISIBLE
                } else {
                    if (info.isvip != 9 && info.vipetime != "") {
                        binding.tvTime.text = StringUtil.decode(getString(R.string.vip_expiry_prefix), "lf") + info.vipetime
                        binding.tvTime.visibility = View.VISIBLE
                    } else {
                        binding.tvTime.visibility = View.INVISIBLE
                    }
                }
                binding.ivNameplateVip.visibility = View.VISIBLE
                // The second nameplate image is used when isvip is 5 or 7, and the first for any
                // other VIP value.
                binding.ivNameplateVip.setImageResource(
                    if (info.isvip != 5 && info.isvip != 7) R.mipmap.ic_nameplate_vip else R.mipmap.ic_nameplate_svip
                )
            } else {
                binding.tvTime.visibility = View.VISIBLE
                binding.ivTime.visibility = View.GONE
                binding.ivNameplateVip.visibility = View.GONE
                binding.tvPay.text = StringUtil.decode(getString(R.string.vip_pay_open), "lf")
            }
        }
        // Reset for logged-out users: default avatar, no id, and the open button label.
        if (userInfo == null) {
            binding.ivAvatar.setImageResource(R.mipmap.ic_default_avatar)
            binding.tvNickName.text = StringUtil.decode(getString(R.string.vip_not_logged_in), "lf")
            binding.tvUid.text = ""
            binding.tvUid.visibility = View.GONE
            binding.ivNameplateVip.visibility = View.GONE
            binding.tvPay.text = StringUtil.decode(getString(R.string.vip_pay_open), "lf")
            binding.tvTime.visibility = View.INVISIBLE
        }

        val text = StringUtil.decode(getString(R.string.vip_tips), "lf")
        val firstHighlight = StringUtil.decode("bDVaeW81N3EvNWE2aTVweU43N3lJNTRLNTVZZmU3NVkrejVMaUs2S2VTNkwrYjVZV2w3N3lKCg==", "lf")
        secondHighlight = StringUtil.decode(getString(R.string.vip_tips_highlight), "lf")

        // Each highlight string must occur in the tip text, because each span runs from the found
        // index for the length of that string.
        val priceIndex = text.indexOf(firstHighlight)
        val timeIndex = text.indexOf(secondHighlight)

        SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@Vip2Activity, R.color.vip_highlight)),
                priceIndex,
                firstHighlight.length + priceIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@Vip2Activity, R.color.vip_highlight)),
                timeIndex,
                secondHighlight.length + timeIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTips.text = this
        }
    }

    override fun onCouponLoaded(bean: Bean<CouponInfo>) {
        // Only a 200 answer with data changes the coupon bar. Anything else leaves the current
        // coupon state as it is.
        if (bean.code == 200 && bean.data != null) {
            val couponInfo = bean.data!!
            // A status other than 1 clears the coupon, restoring the full price and hiding the
            // coupon bar.
            if (couponInfo.status?.toInt() != 1) {
                setCouponVisible(false)
                couponAmount = 0
                couponRemainTime = 0
                updatePriceView()
                checkoutHelper?.couponAmount = 0
            } else {
                // The label is the coupon amount followed by a fixed suffix.
                binding.tvCouponPrice.text = "${couponInfo.coupon?.amount}\u5143\u4f18\u60e0\u5238"
                couponInfo.coupon?.amount?.let { amount ->
                    couponAmount = amount.toInt()
                    updatePriceView()
                    checkoutHelper?.couponAmount = couponAmount
                }
                couponInfo.coupon?.remainTime?.let { remainTime ->
                    couponRemainTime = remainTime.toLong()
                }
                // Counts couponRemainTime down by 1000 ms a second until it reaches 0 or below.
                // The coroutine is tied to lifecycleScope, so it stops when the activity is
                // destroyed. A new answer replaces the running countdown.
                couponCountdown?.cancel()
                couponCountdown = lifecycleScope.launch {
                    while (couponRemainTime > 0) {
                        delay(1000L)
                        couponRemainTime -= 1000L
                    }
                }
                // Visibility follows the remainTime sent by the server, not the local countdown
                // value.
                setCouponVisible(couponInfo.coupon?.remainTime != null && couponInfo.coupon?.remainTime!! > 0L)
            }
        }
    }

    override fun onCouponUsed(bean: Bean<CouponInfo>) {
        // A failed answer or a status other than 1 closes the activity. This is how leaving
        // through back ends when no exit coupon applies.
        if (bean.code == 200) {
            bean.data?.let { info ->
                if (info.status?.toInt() != 1) {
                    finish()
                } else {
                    // Posts event 136 with the coupon on the default bus before any dialog.
                    EventBus.getDefault().post(Event(136, info.coupon))
                    // Type "0" offers the coupon dialog, where confirm reloads the user coupon and
                    // cancel closes. Type "1" closes on confirm. Other types do nothing.
                    when (info.couponType?.toString()) {
                        "0" -> CouponDialog(this, info.coupon).apply {
                            onConfirm = { couponViewModel.loadUserCoupon(2) }
                            onCancel = { this@Vip2Activity.finish() }
                        }
                        "1" -> CouponTipDialog(this, info.coupon).apply {
                            onConfirm = { this@Vip2Activity.finish() }
                        }
                    }
                }
            }
        } else {
            finish()
        }
    }

    override fun onUploaded(bean: Bean<String>) {}

    override fun onUserInfo(bean: Bean<UserInfo>) {
        // Redraws from the userInfo field, which the live data observer keeps up to date, rather
        // than from the bean's data.
        if (bean.code == 200) updateUserView()
    }

    override fun onError(e: Throwable) {
        // Only the error messages "20021" and "20022" close the screen; other errors are ignored.
        when (e.message) {
            "20021", "20022" -> finish()
        }
    }

    override fun onPayItems(bean: Bean<List<PayItem>>) {
        when (bean.code) {
            200 -> {
                // Every item whose id contains VIP_365 replaces the card's data and becomes
                // selected, so the last such item wins. For example, ids VIP_30, VIP_365 and
                // VIP_90 put VIP_365 in the card and the other two in the row.
                payItems = bean.data?.toList()
                val payItemList = ArrayList<PayItem>()
                payItems?.let { items ->
                    for (item in items) {
                        if (item.id.contains("VIP_365")) {
                            selectedPayItem = item
                            svipAdapter?.setData(listOf(item))
                            svipAdapter?.select(0)
                            updatePriceView()
                        } else {
                            payItemList.add(item)
                        }
                    }
                    payItemAdapter?.setData(payItemList)
                    // Loads the coupon after the items, so onCouponLoaded can update the price of
                    // the newly selected item.
                    couponViewModel.loadUserCoupon(2)
                    setupPrivilegeList()
                }
            }
            // Code 11842 shows the server message in a MessageDialog dialog.
            11842 -> MessageDialog(this, bean.msg).dialog.show()
        }
    }

    private fun setupPrivilegeList() {
        // A new adapter and a four-column grid are created on each call, replacing the previous
        // ones.
        val vip2Adapter = Vip2Adapter(this)
        binding.rcVipPrivilege.adapter = vip2Adapter
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.rcVipPrivilege.layoutManager = gridLayoutManager
        val privilegeList = ArrayList<VipPrivilege>()
        val privilegeNames: List<String>
        val privilegeIcons: List<Int>

        // This compares with equality while onPayItems uses contains. A null selection or any id
        // other than exactly VIP_365 gets the six standard privileges and the standard header
        // colors.
        if (selectedPayItem?.id != "VIP_365") {
            privilegeNames = listOf(
                "\u5168\u573a\u514d\u8d39\u770b",
                "\u53bb\u9664\u5e7f\u544a",
                "\u514d\u8d39\u4e0b\u8f7d",
                "\u95ea\u4eae\u5934\u8854",
                "\u798f\u5229\u89c6\u9891",
                "\u9690\u79c1\u6a21\u5f0f"
            )
            privilegeIcons = listOf(
                R.mipmap.ic_vip_free_read,
                R.mipmap.ic_vip_no_ads,
                R.mipmap.ic_vip_download,
                R.mipmap.ic_vip_nameplate,
                R.mipmap.ic_vip_videos,
                R.mipmap.ic_vip_private
            )
            binding.bgUserContent.setBackgroundResource(R.mipmap.bg_vip_header)
            binding.tvLevel.setTextColor(ContextCompat.getColor(this, R.color.vip_level))
            binding.tvLevel.setBackgroundResource(R.drawable.bg_level_vip)
            binding.tvNickName.setTextColor(ContextCompat.getColor(this, R.color.vip_nickname))
            binding.tvUid.setTextColor(ContextCompat.getColor(this, R.color.vip_uid))
            binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.vip_uid))
        } else {
            privilegeNames = listOf(
                "\u5168\u573a\u514d\u8d39\u770b",
                "\u53bb\u9664\u5e7f\u544a",
                "\u514d\u8d39\u4e0b\u8f7d",
                "\u95ea\u4eae\u5934\u8854",
                "\u798f\u5229\u89c6\u9891",
                "\u9690\u79c1\u6a21\u5f0f",
                "\u8d60\u9001\u5c0f\u8bf4VIP",
                "\u7ec8\u8eab\u6743\u76ca"
            )
            privilegeIcons = listOf(
                R.mipmap.ic_svip_privilege_1,
                R.mipmap.ic_svip_privilege_2,
                R.mipmap.ic_svip_privilege_3,
                R.mipmap.ic_svip_privilege_4,
                R.mipmap.ic_svip_privilege_5,
                R.mipmap.ic_svip_privilege_6,
                R.mipmap.ic_svip_privilege_7,
                R.mipmap.ic_svip_privilege_8
            )
            binding.bgUserContent.setBackgroundResource(R.mipmap.bg_vip_header_svip)
            binding.tvLevel.setTextColor(ContextCompat.getColor(this, R.color.vip_svip_level))
            binding.tvLevel.setBackgroundResource(R.drawable.bg_level_svip)
            binding.tvNickName.setTextColor(ContextCompat.getColor(this, R.color.vip_gold))
            binding.tvUid.setTextColor(ContextCompat.getColor(this, R.color.vip_svip_uid))
            binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.vip_svip_uid))
        }

        // Names and icons have equal length in both branches (6 or 8), so indexing icons by the
        // names' indices stays in range. The third value is 1 only for VIP_365.
        privilegeNames.indices.forEach { i ->
            privilegeList.add(VipPrivilege(privilegeNames[i], privilegeIcons[i], if (selectedPayItem?.id == "VIP_365") 1 else 0))
        }
        vip2Adapter.setData(privilegeList)
    }

    private fun setCouponVisible(visible: Boolean) {
        val layoutParams = binding.sl.layoutParams as FrameLayout.LayoutParams
        // The bottom margin is 100 dp with the coupon bar and 70 dp without it, converted with the
        // system display metrics. At density 3 this is 300 px or 210 px.
        layoutParams.bottomMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (visible) 100f else 70f,
            Resources.getSystem().displayMetrics
        ).toInt()
        binding.sl.layoutParams = layoutParams
        binding.couponGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onPayUrlLoaded(bean: Bean<String>) {
        if (bean.code == 200) {
            bean.data?.let { url ->
                when (payType) {
                    2 -> payHandler?.handlePayHtml(url)
                    5, 7 -> payHandler?.handlePayForm(url)
                    else -> payHandler?.handlePayUrl(url)
                }
            }
        } else ToastHelper.show(bean.msg)
    }

    override fun onOrderCreated(checkoutCounter: Bean<String>) {
        if (checkoutCounter.code == 200) {
            if (!checkoutCounter.data.isNullOrEmpty()) {
                // The data is decoded, parsed as a JSON array, and each element is converted to a
                // CheckoutCounter. Elements that fail to convert are skipped.
                val json = StringUtil.decodeData(checkoutCounter.data!!)
                val jsonArray = JsonCodec.fromJson(json, JsonArray::class.java)
                checkoutCounters = ArrayList()
                jsonArray?.let {
                    it.forEach { element ->
                        JsonCodec.fromJson(element.toString(), CheckoutCounter::class.java)?.let { counter ->
                            checkoutCounters!!.add(counter)
                        }
                    }
                }
                // The counter list is passed on even when empty. The dialog only opens, with the
                // selected item, when at least one counter was parsed.
                checkoutHelper?.setCounters(checkoutCounters)
                if (!checkoutCounters.isNullOrEmpty()) {
                    checkoutHelper?.setPayItem(selectedPayItem)
                    checkoutHelper?.dialog?.show()
                } else {
                    // With no counters, with empty data, or with a code other than 200, the server
                    // message is shown if one was sent.
                    val msg = checkoutCounter.msg
                    if (msg != null && msg != "") {
                        if (ToastHelper.toast == null) {
                            ToastHelper.toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
                        }
                        ToastHelper.toast?.duration = Toast.LENGTH_SHORT
                        ToastHelper.toast?.setText(msg)
                        ToastHelper.toast?.show()
                    }
                }
            } else {
                val msg = checkoutCounter.msg
                if (msg != null && msg != "") {
                    if (ToastHelper.toast == null) {
                        ToastHelper.toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
                    }
                    ToastHelper.toast?.duration = Toast.LENGTH_SHORT
                    ToastHelper.toast?.setText(msg)
                    ToastHelper.toast?.show()
                }
            }
        } else {
            val msg = checkoutCounter.msg
            if (msg != null && msg != "") {
                if (ToastHelper.toast == null) {
                    ToastHelper.toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
                }
                ToastHelper.toast?.duration = Toast.LENGTH_SHORT
                ToastHelper.toast?.setText(msg)
                ToastHelper.toast?.show()
            }
        }
    }
}
