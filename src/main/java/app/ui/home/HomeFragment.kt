/*
 * Hosts the home screen's top bar, tab strip and pager, whose pages are a hot feed, a recommend
 * feed and an optional third page that is added only when the co-member config is on. initView
 * must run before setupListeners, because the scroll listeners are attached to the page fragments
 * that initView creates. Page scroll callbacks store a per-tab progress value and restyle the top
 * bar, so a later tab switch can restore that tab's look. Tab switches report statistics, may load
 * a one-time interstitial ad and post EventBus events. A floating drag view shows ads delivered
 * through onAds.
 */
package app.ui.home

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams
import com.google.android.material.tabs.TabLayout
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.mvvm.model.bean.AD
import com.store.comic.mvvm.model.bean.AdGroup
import com.store.comic.mvvm.model.bean.UserInfo
import com.store.comic.mvvm.view.activity.SearchActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.base.BaseFragment
import app.base.HomeTabAdapter
import com.common.core.base.ViewModelUtil
import com.common.core.event.Event
import app.prefs.json.ActivityRouter
import com.app.main.mvp.ui.util.AdReporter
import app.binding.AdState
import app.helper.InterstitialAdListener
import app.helper.LoginHelper
import com.app.main.mvp.ui.util.StatisticsHelper
import app.ui.HomeHotFragment
import app.ui.HomeRecommendFragment
import app.ui.VipUnionFragment
import app.listener.ScrollListener
import app.databinding.FragmentHomeBinding
import app.member.vip.AdvertisementViewModel
import app.config.AppConfig
import app.config.AppRouter
import app.comic.callback.AdCallback

/**
 * Acts as the AdCallback for the ad view model, so floating ads loaded by updateAdVisibility come
 * back through onAds.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), AdCallback {
    /**
     * Last user info seen, which lets the LiveData observer ignore updates whose data equals this
     * value.
     */
    private var userInfo: UserInfo? = null
    /**
     * Whether the top bar is currently in its raised style, so icon and elevation change only when
     * the state flips.
     */
    private var isTopElevated: Boolean = false
    /**
     * Assigned in initView and read by updateAdVisibility, so it must be set before that method
     * first runs.
     */
    lateinit var advertisementViewModel: AdvertisementViewModel

    private lateinit var homeRecommendFragment: HomeRecommendFragment
    private var vipUnionFragment: VipUnionFragment? = null


    private lateinit var homeHotFragment: HomeHotFragment
    private var isTeenager: Boolean = false
    private var scrollListener: ScrollListener? = null

    /**
     * Last scroll progress reported by each page, in the range up to 1f, which is used to restore
     * the bar's look when that tab is selected again.
     */
    private var recommendScrollProgress = 0f
    private var hotScrollProgress = 0f
    private var vipScrollProgress = 0f
    /**
     * Index of the selected tab, set in onTabSelected and sent out in event 101.
     */
    var currentTab: Int = 0
    private lateinit var fragments: MutableList<Fragment>
    private var tabAdapter: HomeTabAdapter? = null
    /**
     * Index 2 is replaced in initView when the co-member config is "1", and left empty otherwise.
     */
    private val tabTitles = arrayOf("热门", "推荐", "")

    override fun inflateBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment; only used to
     * schedule the drag view's auto-hide.
     */
    private val handler = Handler()
    private val autoHideRunnable = Runnable {
        mBinding.dragView.hide()
    }

    /**
     * Shows an interstitial at most once per adKey, and only for a logged-in user. The adShown
     * flag is set before the activity is checked, so the slot is used up even when no activity is
     * attached. key is passed to the callback; adKey is the dedupe key.
     */
    private fun showInterstitialAd(key: Int, adKey:String) {
        if (LoginHelper.isLogin()) {
            // 每个广告位只展示一次
            if (AppRouter.adShown[adKey] != true) {
                AppRouter.adShown[adKey] = true
                activity?.also {
                    val callBack = InterstitialCallback(this, key)
                    if (!LoginHelper.isLogin() && !AdState.forceShowInterstitial) {
                        callBack.onAdFailed("会员免广告")
                    } else {
                        val interstitialAd = ADSuyiInterstitialAd(it)
                        val adGroup = AdGroup<ADSuyiInterstitialAd>()
                        interstitialAd.setLocalExtraParams(
                            ADSuyiExtraParams.Builder().setVideoWithMute(false).build()
                        )
                        interstitialAd.setListener(InterstitialAdListener(callBack, adGroup, it))
                        interstitialAd.loadAd("YOUR_INTERSTITIAL_POS_ID")
                        // The one-shot force flag is cleared right after a load starts, so it
                        // affects only one request.
                        AdState.forceShowInterstitial = false
                    }
                }
            }
        }
    }

    /**
     * Changes the search icon and the elevation of both bars only when the state changes, but
     * applies alpha on every call. For example, a progress of 0.3 gives the flat style with fl at
     * alpha 0.3; a progress of 0.7 gives the raised style with alpha 0.7.
     */
    private fun updateTopBarElevation(isElevated: Boolean, alpha: Float) {
        if (isElevated) {
            if (!isTopElevated) {
                mBinding.ivSearch.setImageResource(R.drawable.search_batity_bg)
                mBinding.fl.elevation = 2f
                mBinding.flTop.elevation = 2f
            }
        } else {
            if (isTopElevated) {
                mBinding.ivSearch.setImageResource(R.drawable.search_bg)
                mBinding.fl.elevation = 0f
                mBinding.flTop.elevation = 0f
            }
        }
        mBinding.fl.alpha = alpha
        isTopElevated = isElevated
    }

    override fun onError(throwable: Throwable) {
    }

    /**
     * Runs in this order: user observer, status-bar padding, page fragments, view model, tab
     * listener, pager adapter, teenager mode, then the floating ad. All of it except the final
     * updateAdVisibility runs only while a context is attached.
     */
    override fun initView() {
        userInfo = AppConfig.userInfo
        context?.apply {
            // Scoped to this fragment's lifecycle. A changed user re-runs the floating-ad
            // visibility, because the ad config may depend on the user.
            AppConfig.userInfoLiveData.observe(
                this@HomeFragment,
                Observer<Bean<UserInfo>> { bean ->
                    if (userInfo == bean.data) {
                        return@Observer
                    }
                    userInfo = bean.data
                    updateAdVisibility() // 广告显示逻辑封装
                })

            // Looks up the system status-bar height by resource name, so both top bars are padded
            // to sit below it.
            val statusBarHeightId =
                this.resources.getIdentifier("status_bar_height", "dimen", "android")
            mBinding.fl.setPadding(
                0,
                if (statusBarHeightId > 0) this.resources.getDimensionPixelSize(statusBarHeightId) else -1,
                0,
                0
            )

            mBinding.flTop.setPadding(
                0,
                if (statusBarHeightId > 0) this.resources.getDimensionPixelSize(statusBarHeightId) else -1,
                0,
                0
            )
            // Page order here sets tab order, with hot at 0, recommend at 1 and the optional
            // co-member page at 2; the tab switch and scroll handlers rely on these indexes.
            fragments = mutableListOf()
            homeRecommendFragment = HomeRecommendFragment()
            homeHotFragment = HomeHotFragment()
            fragments.add(homeHotFragment)
            fragments.add(homeRecommendFragment)

            // 如果需要显示联合会员功能
            if (AppConfig.config.coMember == "1") {
                // 如果配置开启了联合会员功能，显示对应标题并添加 Fragment
                tabTitles[2] = "联合会员"
                vipUnionFragment = VipUnionFragment()  // tabTitles[2] 对应第三个 tab
                fragments.add(vipUnionFragment!!)
                vipUnionFragment?.hasTopBar = true
                vipUnionFragment?.type = "vipUnionTab"
            }


            // Must come before updateAdVisibility at the end of initView, since that call uses
            // this lateinit field.
            advertisementViewModel = ViewModelUtil.get(this@HomeFragment, AdvertisementViewModel::class.java)

            // Registered before setupWithViewPager so the tab view's scale animation and restyling
            // run on selection.
            mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    currentTab = tab.position
                    // The selected tab grows to 1.3x and shifts up 6px; onTabUnselected reverses
                    // this.
                    tab.view.animate().scaleX(1.3f).scaleY(1.3f).translationY(-6f).start()
                    when (currentTab) {

                        0 -> {
                            StatisticsHelper.report("hotShow") // 热门
                            // 热门插屏广告
                            showInterstitialAd(0, "interstitialAdByHot")
                            // Restores the hot tab's saved look; above 0.5 the tab colours and the
                            // bar use the raised style.
                            if (hotScrollProgress > 0.5) {
                                updateTabColors(true)
                                updateTopBarElevation(true, hotScrollProgress)
                            } else {
                                updateTabColors(false)
                                updateTopBarElevation(false, hotScrollProgress)
                            }

                        }

                        1 -> {
                            StatisticsHelper.report("recommendShow") // 推荐
                            // 弹幕插屏广告
                            showInterstitialAd(1, "interstitialAdByTanmei")
                            if (recommendScrollProgress > 0.5f) {
                                updateTopBarElevation(true, recommendScrollProgress)
                                updateTabColors(true)
                            } else {
                                updateTopBarElevation(false, recommendScrollProgress)
                                updateTabColors(false)
                            }

                        }

                        2 -> {
                            // 书城插屏广告
                            showInterstitialAd(5, "interstitialAdByBookStore")

                            // 联合会员
                            if (AppConfig.config.coMember == "1") {
                                // 延时 100 毫秒后发送事件
                                lifecycleScope.launch {
                                    // The 100 ms delay posts event 134 after this selection's
                                    // handling and event 101 have been dispatched.
                                    delay(100)
                                    EventBus.getDefault()
                                        .post(Event(134, null)) //联合会员
                                }
                                // 处理联合会员逻辑
                                StatisticsHelper.report("vipUnionShow") // 联合会员
                                if (vipScrollProgress > 0.5) {
                                    updateTopBarElevation(true, vipScrollProgress)
                                    updateTabColors(true)
                                } else {
                                    updateTopBarElevation(false, vipScrollProgress)
                                    updateTabColors(false)
                                }
                            } else {
                                // 处理书城逻辑
                                StatisticsHelper.report("bookStoreShow") // 书城
                                // The non-co-member third tab always uses the fully raised, opaque
                                // style, whatever the scroll position.
                                updateTopBarElevation(true, 1f )
                                updateTabColors(true)
                            }
                        }
                    }
                    // Sent on every selection with the new index, after the per-tab handling.
                    EventBus.getDefault().post(Event(101, currentTab) )// 发送切换Tab的事件
                }

                // Resets the scale and offset applied in onTabSelected.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.view.animate().scaleX(1f).scaleY(1f).translationY(0f).start()
                }


                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })

            // The adapter gets the titles array and the fragment list, so titles must be set
            // before this line.
            tabAdapter = HomeTabAdapter(childFragmentManager, tabTitles, fragments)
            mBinding.vp.adapter = tabAdapter
            // Set to the page count minus one, which keeps every page alive: 1 with two pages, 2
            // with three.
            mBinding.vp.offscreenPageLimit = fragments.size - 1  // 动态调整预加载页数
            mBinding.tabLayout.setupWithViewPager(mBinding.vp)
            // Starts from the stored teenager flag; event 124 can change it later.
            setTeenagerMode(
                getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE)
                    .getBoolean("teenagerStatus", false)
            )
        }
        updateAdVisibility()
    }

    // 更新广告显示或隐藏逻辑
    fun updateAdVisibility() {
        // When floatingAd is 0 the drag view is hidden and no ads are requested; any other value
        // is passed as a string to loadAds.
        AppConfig.config.let { config ->
            mBinding.dragView.visibility = if (config.adDisplay?.floatingAd == 0) View.GONE else View.VISIBLE
            val floatingAd = config.adDisplay?.floatingAd
            if (floatingAd != 0) {
                advertisementViewModel.loadAds(floatingAd.toString())
            }
        }
    }


    /**
     * The selected and unselected text colours are set to the same value, so every tab shares one
     * colour in each state.
     */
    fun updateTabColors(isSelected: Boolean) {
        if (isSelected) {
            // 被选中时，设置颜色
            mBinding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.color_8181FF))
            mBinding.tabLayout.setTabTextColors(
                resources.getColor(R.color.color_8181FF),
                resources.getColor(R.color.color_8181FF)
            )
        } else {
            // 未被选中时，设置颜色
            mBinding.tabLayout.setTabTextColors(
                resources.getColor(R.color.titleandfont),
                resources.getColor(R.color.titleandfont)
            )
            mBinding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.titleandfont))
        }
    }

    /**
     * Only a flag of 1 shows the drag view; any other value hides it.
     */
    fun setDragViewVisibility(showFlag: Int) {
        mBinding.dragView.visibility = if (showFlag == 1) View.VISIBLE else View.GONE
    }


    /**
     * Teenager mode shows the teenager layout in place of the main content, and normal mode does
     * the reverse.
     */
    fun setTeenagerMode(isTeenager: Boolean) {
        this.isTeenager = isTeenager
        mBinding.llTeenager.visibility = if (this.isTeenager) View.VISIBLE else View.GONE
        mBinding.flContent.visibility = if (this.isTeenager) View.GONE else View.VISIBLE
    }

    /**
     * Runs on the main thread because each branch changes views. Casting event.data fails if a
     * sender posts a different type for these codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event<Any>) {
        when (event.code) {
            // 青少年模式状态变化
            124 -> setTeenagerMode((event.data as Boolean))
            // Tab 点击
            100 -> {
                // Tab click with data 0 re-posts the current tab index as event 101; any other
                // value posts -1.
                if (event.data as Int == 0) {
                    EventBus.getDefault().post(Event(101, currentTab) )
                } else {
                    EventBus.getDefault().post(Event(101, -1) )
                }
            }

            // 滚动距离变化，调整顶部栏透明度
            125 -> {
                // Maps scroll distance to fade, capped at 1. For example, 100f gives 0.5 and flTop
                // at alpha 0.5, and 300f gives 1 and fully hides flTop.
                val scrollProgress = ((event.data as Float) / 200f).coerceAtMost(1f)
                mBinding.flTop.alpha = 1 - scrollProgress
            }
        }
    }

    /**
     * Uses the lateinit page fragments, so it must run after initView.
     */
    override fun setupListeners() {

        // 设置拖动控件的触摸监听器
        mBinding.flContent.setDisTouchEvent {
            // Touching the content shows the drag view at once. Each release cancels any pending
            // hide and schedules a new one 500 ms later, so repeated taps keep it visible.
            when (it.action) {
                MotionEvent.ACTION_DOWN -> mBinding.dragView.show()
                MotionEvent.ACTION_UP -> {
                    handler.removeCallbacks(autoHideRunnable)  // 先移除已有的任务
                    handler.postDelayed(autoHideRunnable, 500)  // 延迟 500 毫秒后自动隐藏
                }
            }
        }

        // 设置某个 `Fragment` 的滚动监听
        homeRecommendFragment.scrollListener = object : ScrollListener {
            // Progress is scrolled distance divided by the distance left after subtracting the fl
            // height. For example, a total of 1000 with fl at 200 gives 800; a scroll of 500 gives
            // 0.625, which is raised with alpha 0.625, and a scroll of 1200 is capped at 1.
            override fun onScroll(totalDistance: Int, scrolledDistance: Int) {
                // 计算滚动进度
                val distance = totalDistance - mBinding.fl.height
                // Stored so that switching back to this tab restores the same look.
                val scrollProgress = (scrolledDistance * 1f / distance).coerceAtMost(1f)
                recommendScrollProgress = scrollProgress
                // 设置顶栏可见性
                if (scrollProgress > 0.5f) {
                    updateTopBarElevation(true, scrollProgress)
                } else {
                    updateTopBarElevation(false, scrollProgress)
                }
                // 同时通知外部滚动监听

                scrollListener?.onScroll(distance, scrolledDistance)
            }
        }


        // Same calculation as the recommend page, but the result is stored in hotScrollProgress.
        homeHotFragment.scrollListener = object : ScrollListener {
            override fun onScroll(totalDistance: Int, scrolledDistance: Int) {
                // 计算滚动进度
                val distance = totalDistance - mBinding.fl.height
                val scrollProgress = (scrolledDistance * 1f / distance).coerceAtMost(1f)
                hotScrollProgress = scrollProgress
                // 设置顶栏可见性和透明度
                if (scrollProgress > 0.5f) {
                    updateTopBarElevation(true, scrollProgress)
                } else {
                    updateTopBarElevation(false, scrollProgress)
                }
                // 同时通知外部滚动监听
                scrollListener?.onScroll(distance, scrolledDistance)
            }
        }

        // 联合会员
        vipUnionFragment?.scrollOffsetHandler = { totalDistance, scrolledDistance ->
            // 统一滚动逻辑
            val distance = totalDistance - mBinding.fl.height
            vipScrollProgress = (scrolledDistance * 1f / distance).coerceAtMost(1f)
            // 设置顶栏的可见性和透明度
            if (vipScrollProgress > 0.5f) {
                // Same threshold as the other pages; for the co-member page the progress is kept
                // in vipScrollProgress.
                updateTopBarElevation(true, vipScrollProgress)  // 设置透明度
            } else {
                updateTopBarElevation(false, vipScrollProgress)
            }
            // 同时通知外部滚动监听
            scrollListener?.onScroll(distance, scrolledDistance)
        }


        // The fragment itself handles clicks, and onClick sends only the search icon onward.
        mBinding.ivSearch.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_search -> {
                ActivityRouter.open(SearchActivity::class.java)
            }

        }
    }

    /**
     * Handles only code 200 with a non-empty list, and uses just the first ad: its icon if present
     * and a click report tagged "floating".
     */
    override fun onAds(ads: Bean<MutableList<AD>>) {
        if (ads.code == 200) {
            if (ads.data.isNullOrEmpty()) {
                return
            }
            ads.data?.apply {
                // The emptiness check above guarantees at least one element here.
                val ad = get(0)
                ad.icon?.also {
                    mBinding.dragView.setImageResource(it)
                }
                mBinding.dragView.setClickIcon {
                    AdReporter.reportAdClick(ad, "floating", "")
                }
            }
        }
    }

    /**
     * Only delegates to the superclass; the pending auto-hide on handler is not removed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
