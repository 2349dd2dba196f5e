/*
 * Runs a one-offer membership purchase screen: it requests pay items, shows the first one, and
 * turns taps and payment-method choices into pay-URL, order or mini-program requests. The view
 * model is held as a PayListener and receives the requests. The PayCallback overrides handle the
 * replies: onPayItems fills payItem, onOrderCreated fills CheckoutHelper and shows its dialog,
 * onPayUrlLoaded routes a URL to PayHandler by payType, and onPayResult reports a paid order and
 * shows a SpecialEventListenerHost. payItem, payType and needRefresh are shared between these
 * callbacks. initListeners needs checkoutHelper and pullRefresher from initView; if it ran first,
 * its null-checked calls would attach nothing.
 */
package com.store.comic.mvvm.view.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import com.store.comic.R
import com.store.comic.mvvm.model.bean.CheckoutCounter
import com.store.comic.mvvm.model.bean.PayItem
import com.store.comic.mvvm.model.bean.PayResult
import com.store.comic.mvvm.model.bean.UserInfo
import com.store.comic.mvvm.view.widget.NoSpaceTextView

import com.common.core.base.BaseActivity
import com.common.core.base.ViewModelUtil
import app.prefs.json.JsonCodec
import app.prefs.json.PrefsJsonReader
import com.bumptech.glide.Glide
import app.config.AppConfig
import app.main.core.databinding.ActivitySpecialEventBinding
import app.comic.callback.DialogListener
import app.comic.callback.PayCallback
import app.comic.callback.PayListener
import app.comic.callback.UserCallback
import app.comic.listener.SpecialEventRefreshListener
import app.binding.ComicDetailsHelper
import com.app.main.mvp.ui.util.PayHandler
import com.app.main.mvp.ui.util.StatisticsHelper
import app.binding.StringUtil
import com.common.core.util.ToastHelper
import com.app.main.mvp.ui.widget.dialog.MessageDialog
import app.comic.component.SpecialEventComponent
import app.comic.view.SpecialEventListenerHost
import com.app.main.mvp.ui.widget.dialog.pay.CheckoutHelper
import com.app.main.mvp.ui.widget.dialog.pay.PullRefresher
import com.app.main.mvp.viewmodel.UserRefreshViewModel
import com.app.main.mvp.viewmodel.PayViewModel
import app.track.ClickTracker

class SpecialEventActivity : BaseActivity(), PayCallback, UserCallback {

    /**
     * Created at the end of initView. onResume refreshes it only after a payment choice, and its
     * pull callback calls onPayFinished.
     */
    private var pullRefresher: PullRefresher? = null
    /**
     * First entry of the last successful onPayItems reply. While it is null, a tap by a
     * non-tourist user sends no request. It is also passed to CheckoutHelper and to the pay
     * statistics.
     */
    private var payItem: PayItem? = null
    private lateinit var payHandler: PayHandler
    /**
     * Holds the PayViewModel from ViewModelUtil, typed as PayListener. Because it is lateinit, any
     * use before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PayListener
    lateinit var userRefreshViewModel: UserRefreshViewModel

    /**
     * Starts from AppConfig.userInfo, then the stored "userInfo" prefs entry, and is then replaced
     * on every userInfoLiveData emission. While it is null, a tap opens ComicDetailsHelper instead
     * of paying.
     */
    private var userInfo: UserInfo? = null

    /**
     * Taken from the "shortcut" extra. "2" selects the "outShortCutVip" statistics label; any
     * other value, including the default empty string, selects "readPageShortVip".
     */
    private var shortcut = ""
    private var eventComponent: SpecialEventComponent? = null
    private var listenerHost: SpecialEventListenerHost? = null
    /**
     * Pulse animation on detailText. It is built in initView, started on every onResume, paused in
     * onPause and cancelled in onDestroy.
     */
    private var animatorSet: AnimatorSet? = null
    private var checkoutHelper: CheckoutHelper? = null
    /**
     * Last payment type passed to paymentHandler. onPayUrlLoaded reads it to pick the PayHandler
     * method, and onPayResult reports it as a string.
     */
    private var payType = 0
    /**
     * Set by paymentHandler so that the next onResume, for example on return from a payment app,
     * refreshes once.
     */
    private var needRefresh = false

    /**
     * The cast holds only because createBinding returns an ActivitySpecialEventBinding.
     */
    private val viewBinding: ActivitySpecialEventBinding get() = binding as ActivitySpecialEventBinding

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the check, so a later resume without a new payment choice does
        // not refresh again.
        if (needRefresh) pullRefresher?.refresh()
        needRefresh = false
        animatorSet?.start()
    }

    /**
     * Every key goes to the base implementation, whatever its repeat count.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event.repeatCount == 0) {
                    return super.onKeyDown(keyCode, event)
                }
                super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        StatisticsHelper.report("specialEventShow")
        // A missing extra, or a null value under it, leaves shortcut as the empty string.
        intent.extras?.let {
            it.getString("shortcut")?.let { params -> shortcut = params }
        }
        if (shortcut == "2") {
            StatisticsHelper.trackPage(
                "PageShow",
                linkedMapOf("vipPayShow" to "outShortCutVip")
            )
        } else {
            StatisticsHelper.trackPage(
                "PageShow",
                linkedMapOf("vipPayShow" to "readPageShortVip")
            )
        }
        userInfo = AppConfig.userInfo
        // Falls back to the stored copy only when the in-memory value is null.
        if (userInfo == null) {
            userInfo = PrefsJsonReader.loadObject(this, "userInfo", object : TypeToken<UserInfo>() {})
        }
        // The observer is tied to this activity's lifecycle. It overwrites userInfo even when the
        // emitted data is null.
        AppConfig.userInfoLiveData.observe(this, Observer<Bean<UserInfo>> {
            userInfo = it.data
        })

        viewModel = ViewModelUtil.get(this, PayViewModel::class.java)
        userRefreshViewModel = ViewModelUtil.get(this, UserRefreshViewModel::class.java)
        // Requests pay items with argument 4; onPayItems keeps only the first entry of a 200
        // reply.
        viewModel.onPayItem(4)

        Glide.with(this).asBitmap().load(R.mipmap.special_event_img)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        viewBinding.ivBg.setImageBitmap(resource)
                        // Scales the bitmap to the screen width while keeping its aspect ratio.
                        // For example, a width of 1080 and a 750x1600 bitmap give a scale of 1.44
                        // and a size of 1080x2304.
                        val widthView = resources.displayMetrics.widthPixels
                        val scale = widthView.toFloat() / resource.width.toFloat()
                        val width = (resource.width * scale).toInt()
                        val height = (resource.height * scale).toInt()

                        // 获取屏幕高度
                        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val defaultDisplay = windowManager.defaultDisplay
                        val displayMetrics = DisplayMetrics()
                        // getRealMetrics reports the full display size, including areas taken by
                        // system bars.
                        defaultDisplay.getRealMetrics(displayMetrics)
                        val screenHeight = displayMetrics.heightPixels
                        // Compares the real screen height with the unscaled bitmap height. With a
                        // height of 2340 against 1600, ivBg is resized to 1080x2304; otherwise it
                        // keeps its inflated size. Exceptions here are only printed.
                        if (screenHeight > resource.height) {
                            val layoutParams = viewBinding.ivBg.layoutParams
                            layoutParams.width = width
                            layoutParams.height = height
                            viewBinding.ivBg.layoutParams = layoutParams
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        payHandler = PayHandler(this)

        val view = viewBinding.detailText
        val set = AnimatorSet()
        // Each cycle grows the view to 1.2 times its size and back over 4000 ms, and repeats
        // without end. The set is only built here; onResume starts it.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f).setDuration(4000L)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleX.repeatMode = ValueAnimator.INFINITE
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f).setDuration(4000L)
        scaleY.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatMode = ValueAnimator.INFINITE
        set.playTogether(scaleX, scaleY)
        animatorSet = set

        checkoutHelper = CheckoutHelper(this)
        viewBinding.detailText.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            if (userInfo == null) {
                ComicDetailsHelper.show(this)
            } else {
                // isTourist 1 builds a SpecialEventComponent. Its item handler requests a pay URL
                // for btnInvite, opens ComicDetailsHelper for btnGiftCard, and then dismisses the
                // dialog for any item. Other values request a pay URL directly once payItem is
                // loaded. In both cases the current time in milliseconds is passed as a string.
                when (userInfo!!.isTourist) {
                    1 -> {
                        eventComponent = SpecialEventComponent(this).apply {
                            onItemClick = {
                                when (it.id) {
                                    R.id.btnInvite -> viewModel.onPayUrl(System.currentTimeMillis().toString())
                                    R.id.btnGiftCard -> ComicDetailsHelper.show(this@SpecialEventActivity)
                                }
                                eventComponent?.dialog?.dismiss()
                            }
                        }
                    }
                    else -> {
                        if (payItem != null) {
                            viewModel.onPayUrl(System.currentTimeMillis().toString())
                        }
                    }
                }
            }
        }

        pullRefresher = PullRefresher(this)
    }

    override fun initListeners() {
        // Runs when a payment method is picked. It records the type, marks a refresh for the next
        // resume, branches on the type, and resets the checkout helper after every branch,
        // including the ones that only show a toast.
        checkoutHelper?.paymentHandler = { type, id, miniAppId, path ->
            payType = type
            needRefresh = true

            when (payType) {
                // These types need the package com.tencent.mm to be installed. If it is, an order
                // is created with an empty first argument; if not, the decoded order_ahoj2 message
                // is shown.
                2, 7, 9, 12, 15 -> {
                    // Lists the installed packages visible to this app. The loop stops at the
                    // first match.
                    val packageInfoList = packageManager.getInstalledPackages(0)
                    var has = false
                    for (packageInfo in packageInfoList) {
                        if (packageInfo.packageName == "com.tencent.mm") {
                            has = true
                            break
                        }
                    }
                    if (has) {
                        viewModel.onOrderCreated("", payType, id)
                    } else {
                        val message = StringUtil.decode(getString(R.string.order_ahoj2), "lf")
                        toastMsg(message)
                    }
                }
                // Types 11 and 16 check for the same package but launch a mini program through
                // PayHandler, passing the type as a string, instead of creating an order.
                11, 16 -> {
                    // 微信
                    val packageInfoList = packageManager.getInstalledPackages(0)
                    var has = false
                    for (packageInfo in packageInfoList) {
                        if (packageInfo.packageName == "com.tencent.mm") {
                            has = true
                            break
                        }
                    }

                    if (has) {
                        payHandler.launchMiniProgram(
                            id,
                            payType.toString(),
                            miniAppId,
                            path
                        )
                    } else {
                        val message = StringUtil.decode(getString(R.string.order_ahoj2), "lf")
                        toastMsg(message)
                    }
                }
                else -> {
                    // 检测是否安装支付宝
                    val uri = Uri.parse("alipays://platformapi/startApp")
                    // Every remaining type, 0 included, creates an order only when some activity
                    // resolves this alipays URI; otherwise the order_ahoj1 message is shown.
                    val it = Intent(Intent.ACTION_VIEW, uri)
                    if (it.resolveActivity(packageManager) != null) {
                        viewModel.onOrderCreated("", payType, id)
                    } else {
                        val message = StringUtil.decode(getString(R.string.order_ahoj1), "lf")
                        toastMsg(message)
                    }
                }
            }

            checkoutHelper?.reset()
        }
        // Clicks on the back icon go to onClick below, which calls onBackPressed.
        viewBinding.iconImage.setOnClickListener(this)
        pullRefresher?.onPullRefresh = {
            viewModel.onPayFinished()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iconImage -> onBackPressed()
        }
    }

    /**
     * Handles the order reply by turning it into checkout counters for the payment dialog.
     */
    override fun onOrderCreated(checkoutCounter: Bean<String>) {
        when (checkoutCounter.code) {
            200 -> {
                // A 200 reply with null or empty data only shows its message. toastMsg skips an
                // empty message.
                if (checkoutCounter.data == null || checkoutCounter.data!!.isEmpty()) {
                    checkoutCounter.msg?.let {
                        toastMsg(it)
                    }
                    return
                }
                // The data is decoded by StringUtil.decodeData and parsed as a JSON array. Each
                // element is parsed again as a CheckoutCounter, and elements that parse to null
                // are dropped. A null array leaves the list empty.
                val counterArray = JsonCodec.fromJson(StringUtil.decodeData(checkoutCounter.data!!), JsonArray::class.java)
                val checkoutCounters = mutableListOf<CheckoutCounter>()
                counterArray?.forEach {
                    val counter = JsonCodec.fromJson(it.toString(), CheckoutCounter::class.java)
                    if (counter != null) {
                        checkoutCounters.add(counter)
                    }
                }
                // setCounters receives the list even when it is empty, but the dialog opens only
                // when at least one counter was parsed.
                checkoutHelper?.setCounters(checkoutCounters)
                if (checkoutCounters.isNotEmpty()) {
                    checkoutHelper?.setPayItem(payItem)
                    checkoutHelper?.dialog?.show()
                } else {
                    checkoutCounter.msg?.let {
                        toastMsg(it)
                    }
                }
            }
            else -> {
                checkoutCounter.msg?.let {
                    toastMsg(it)
                }
            }
        }
    }

    /**
     * Handles the pay-URL reply.
     */
    override fun onPayUrlLoaded(bean: Bean<String>) {
        when (bean.code) {
            200 -> {
                // 提交支付地址
                if (bean.data == null) {
                    // A 200 reply without data returns without any message.
                    return
                }
                // 2 opens an H5 page, 5 and 7 a QR code, any other type a plain URL; payType is
                // the last value set in paymentHandler, 0 if none was.
                when (payType) {
                    2 -> {
                        payHandler.handlePayHtml(bean.data!!)
                    }
                    5, 7 -> {
                        payHandler.handlePayForm(bean.data!!)
                    }
                    else -> {
                        payHandler.handlePayUrl(bean.data!!)
                    }
                }
            }
            else -> {
                // Non-200 replies show their message through ToastHelper.show instead of toastMsg.
                ToastHelper.show(bean.msg)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onPayItems(bean: Bean<List<PayItem>>) {
        when (bean.code) {
            200 -> {
                // The comparison is true for null data as well as for an empty list, so both
                // return here.
                if (bean.data?.isEmpty() != false) {
                    return
                }
                // Only the first item is used. Its price fills both tvPrice and
                // tvPricePlaceholder.
                payItem = bean.data!![0]
                viewBinding.tvTitle.text = payItem?.title
                viewBinding.tvPrice.text = payItem?.price
                viewBinding.tvPricePlaceholder.text = payItem?.price
                payItem?.expiry_date?.let {
                    // Divides expiry_date by 60, 60 and 24, which turns seconds into days. For
                    // example, 2592000 becomes "30天"; for an integer type, any part of a day is
                    // dropped.
                    viewBinding.tvDay.text = "${payItem!!.expiry_date!! / 60 / 60 / 24}天"
                }
            }
            // Code 11842 shows the reply message in a MessageDialog. Any other code is ignored.
            11842 -> {
                MessageDialog(this, bean.msg).dialog.show()
            }
            else -> {}
        }
    }

    /**
     * Handles the payment-status reply.
     */
    override fun onPayResult(data: Bean<PayResult>) {
        try {
            when (data.code) {
                200 -> {
                    // 读取支付状态
                    if (data.data?.orderStatus == 1) {
                        // The statistics label follows the shortcut extra in the same way as the
                        // page-show event in initView.
                        if (shortcut == "2") {
                            StatisticsHelper.reportPay(
                                payItem,
                                "outShortCutVip",
                                "",
                                payType.toString()
                            )
                        } else {
                            StatisticsHelper.reportPay(
                                payItem,
                                "readPageShortVip",
                                "",
                                payType.toString()
                            )
                        }
                        // The host is created once with (this, 0) and then reused. Its listener is
                        // set again before every show.
                        if (listenerHost == null) {
                            listenerHost = SpecialEventListenerHost(this, 0)
                        }
                        listenerHost!!.apply {
                            listener = SpecialEventRefreshListener(this@SpecialEventActivity)
                            show()
                        }
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
        }
    }

    override fun onError(e: Throwable) {
        toastMsg(e.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is cancelled after super.onDestroy() so that it does not run on a finished
        // activity.
        animatorSet?.cancel()
    }

    /**
     * Upload and user-info replies are not used on this screen.
     */
    override fun onUploaded(bean: Bean<String>) {}
    override fun onUserInfo(bean: Bean<UserInfo>) {}
    override fun onPause() {
        super.onPause()
        // Pausing keeps the pulse from running while the screen is hidden; onResume calls start
        // again.
        animatorSet?.pause()
    }

    // Reuses one shared Toast so that a new message replaces the one on screen.
    private fun toastMsg(message: String) {
        // Empty messages are skipped; the toast is kept in ToastHelper, created with the first
        // message and then only has its text replaced.
        if (message == "") {
            return
        }
        if (ToastHelper.toast == null) {
            ToastHelper.toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
        }
        ToastHelper.toast?.duration = Toast.LENGTH_SHORT
        ToastHelper.toast?.setText(message)
        ToastHelper.toast?.show()
    }

    override fun createBinding(): ViewBinding {
        // Inflates the layout with no parent and builds the binding by hand from the views found
        // below.
        val resource = layoutInflater.inflate(R.layout.activity_special_event, null, false)

        // A required view that is absent fails the same way a generated view binding does.
        fun missingView(id: Int): Nothing {
            val resourceName = resource.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val iconImage = resource.findViewById<ImageView>(R.id.iconImage) ?: missingView(R.id.iconImage)
        val ivBg = resource.findViewById<ImageView>(R.id.ivBg) ?: missingView(R.id.ivBg)
        val pointImage1 = resource.findViewById<ImageView>(R.id.pointImage1) ?: missingView(R.id.pointImage1)
        val pointImage2 = resource.findViewById<ImageView>(R.id.pointImage2) ?: missingView(R.id.pointImage2)
        val tvDay = resource.findViewById<TextView>(R.id.tvDay) ?: missingView(R.id.tvDay)
        val titleText = resource.findViewById<TextView>(R.id.titleText) ?: missingView(R.id.titleText)
        val confirmBtn = resource.findViewById<TextView>(R.id.confirmBtn) ?: missingView(R.id.confirmBtn)
        val tvPrice = resource.findViewById<NoSpaceTextView>(R.id.tvPrice) ?: missingView(R.id.tvPrice)
        val tvPricePlaceholder = resource.findViewById<TextView>(R.id.tvPricePlaceholder)
            ?: missingView(R.id.tvPricePlaceholder)
        val lineText1 = resource.findViewById<NoSpaceTextView>(R.id.lineText1) ?: missingView(R.id.lineText1)
        val tvTitle = resource.findViewById<TextView>(R.id.tvTitle) ?: missingView(R.id.tvTitle)
        // The root must be a SpringLayout, or the cast throws ClassCastException. The arguments
        // must follow the order of the ActivitySpecialEventBinding constructor.
        return ActivitySpecialEventBinding(
            resource as SpringLayout,
            iconImage,
            ivBg,
            pointImage1,
            pointImage2,
            tvDay,
            titleText,
            confirmBtn,
            tvPrice,
            tvPricePlaceholder,
            lineText1,
            tvTitle
        )
    }

}
