/*
 * Runs the wallet screen: it shows the balance, an ad banner and a three-column grid of recharge
 * items, and it drives payment from choosing a channel to confirming the order. initView builds
 * the view models and the checkout, pay and refresh helpers, then asks for ads and pay items.
 * initListeners attaches the clicks and the checkout's payment handler, so it depends on those
 * helpers already existing. Server answers come back through the callback methods: items fill the
 * adapter, created orders open the checkout dialog, pay URLs go to PayHandler, and a paid result
 * ends the flow. payPending and payType are the shared state that links starting a payment to the
 * checks made on resume and to the handling of results.
 */
package com.store.comic.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import com.app.main.databinding.WalletBinding;
import app.comic.callback.AdCallback;
import app.comic.callback.DialogListener;
import app.comic.callback.PayCallback;
import app.comic.callback.PayListener;
import app.comic.callback.UserCallback;
import com.app.main.mvp.ui.adapter.WalletAdapter;
import app.comic.listener.WalletHost;
import app.comic.listener.WalletRefreshCallback;
import com.app.main.mvp.ui.util.AdReporter;
import com.app.main.mvp.ui.util.PayHandler;
import com.app.main.mvp.ui.util.StatisticsHelper;
import app.binding.StringUtil;
import com.app.main.mvp.ui.widget.dialog.MessageDialog;
import app.comic.component.SpecialEventComponent;
import app.comic.view.SpecialEventListenerHost;
import com.app.main.mvp.ui.widget.dialog.pay.CheckoutHelper;
import com.app.main.mvp.ui.widget.dialog.pay.PullRefresher;
import app.member.vip.AdvertisementViewModel;
import com.app.main.mvp.viewmodel.PayViewModel;
import com.app.main.mvp.viewmodel.UserRefreshViewModel;
import com.common.core.base.BaseActivity;
import com.common.core.base.ViewModelUtil;
import com.common.core.event.Event;
import app.prefs.json.ActivityRouter;
import app.prefs.json.JsonCodec;
import com.common.core.util.ToastHelper;
import com.common.core.widget.loader.ImageLoader;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.bumptech.glide.Glide;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.store.comic.R;
import com.store.comic.app.App;
import com.store.comic.mvvm.model.bean.AD;
import com.store.comic.mvvm.model.bean.CheckoutCounter;
import com.store.comic.mvvm.model.bean.PayItem;
import com.store.comic.mvvm.model.bean.PayResult;
import com.store.comic.mvvm.model.bean.UserInfo;
import com.store.comic.mvvm.view.widget.DragFloatActionView;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * 钱包：充值项目与支付
 */
public final class WalletActivity extends BaseActivity implements PayCallback, AdCallback, UserCallback {
    /**
     * comicId and form start empty and are replaced from the launching intent's extras. comicId is
     * sent when an order is created, and both are included in the payment report after a paid
     * order.
     */
    public String comicId = "";
    public String form = "";
    /**
     * payItem is the recharge item used for the checkout title in onOrderCreated and for the
     * report in onPayResult. Both places read it through JsonCodec.convert or pass it on as it is.
     */
    public PayItem payItem;
    /**
     * The result dialog is built on the first paid result and reused for later ones, with a new
     * listener each time.
     */
    public SpecialEventListenerHost dialog;
    /**
     * userInfo starts from AppConfig.userInfo and is replaced whenever the observed live data
     * delivers non-null data.
     */
    public UserInfo userInfo;
    /**
     * payPending stays true from the moment a payment is started until the order is reported paid.
     * While it is true, every onResume asks the server for the order status again, so
     * coming back from the external payment app re-checks the order.
     */
    public boolean payPending;
    /**
     * payType is the channel number chosen in the checkout. It decides which install check runs,
     * how onPayUrlLoaded hands over the URL, and what goes into the payment report.
     */
    public int payType;
    /**
     * These three helpers are created at the end of initView. initListeners attaches its handlers
     * only when they are non-null, so those handlers exist only if initView ran first.
     */
    public CheckoutHelper checkoutHelper;
    public PayHandler payHandler;
    public PullRefresher pullRefresher;
    /**
     * Both fields are typed as listener interfaces but hold the UserRefreshViewModel and
     * PayViewModel instances fetched in initView.
     */
    public DialogListener userRefreshViewModel;
    public PayListener viewModel;
    public SpecialEventComponent presenter;
    public WalletAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // An unpaid or non-200 result in onPayResult leaves the flag set, so the check repeats on
        // each later resume until the order is paid. The refresher's onPullRefresh callback, set in
        // initListeners, calls viewModel.onPayFinished().
        if (payPending) {
            if (pullRefresher != null) {
                pullRefresher.refresh();
            }
        }
        // An Event with code 111 and a null payload is posted to the default EventBus on every
        // resume, whether or not a payment is pending.
        Event event = new Event<>(111, null);
        EventBus.getDefault().post(event);
    }

    /**
     * The back icon closes the screen, and the service icon and the service text both open
     * ServiceChatActivity. Any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_service:
            case R.id.tv_service:
                ActivityRouter.open(ServiceChatActivity.class);
                break;
        }
    }

    /**
     * Inflates the layout without a parent and looks up each required view in a fixed order.
     * Before each lookup, id is set to the view being checked, so the first missing view stops the
     * chain. For example, if banner and tv_balance exist but cl_balance does not, id still holds
     * cl_balance and the exception names it. The root view is cast to ConstraintLayout for the
     * binding.
     */
    @Override
    public WalletBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_wallet, null, false);
        int id = R.id.banner;
        Banner banner = view.findViewById(R.id.banner);
        if (banner != null) {
            id = R.id.tv_balance;
            TextView balanceView = view.findViewById(R.id.tv_balance);
            if (balanceView != null) {
                id = R.id.cl_balance;
                ConstraintLayout balanceLayout = view.findViewById(R.id.cl_balance);
                if (balanceLayout != null) {
                    id = R.id.cv_ad;
                    CardView adCardView = view.findViewById(R.id.cv_ad);
                    if (adCardView != null) {
                        id = R.id.float_view;
                        DragFloatActionView floatView = view.findViewById(R.id.float_view);
                        if (floatView != null) {
                            id = R.id.fl;
                            FrameLayout headerLayout = view.findViewById(R.id.fl);
                            if (headerLayout != null) {
                                id = R.id.iv_back;
                                ImageView backView = view.findViewById(R.id.iv_back);
                                if (backView != null) {
                                    id = R.id.iv_service;
                                    ImageView serviceView = view.findViewById(R.id.iv_service);
                                    if (serviceView != null) {
                                        id = R.id.ll_wallet;
                                        LinearLayout walletLayout = view.findViewById(R.id.ll_wallet);
                                        if (walletLayout != null) {
                                            id = R.id.rv;
                                            RecyclerView recyclerView = view.findViewById(R.id.rv);
                                            if (recyclerView != null) {
                                                id = R.id.refresh_layout;
                                                SpringLayout springLayout = view.findViewById(R.id.refresh_layout);
                                                if (springLayout != null) {
                                                    id = R.id.tv_service;
                                                    TextView serviceText = view.findViewById(R.id.tv_service);
                                                    if (serviceText != null) {
                                                        return new WalletBinding((ConstraintLayout) view,
                                                                banner, balanceView, balanceLayout, adCardView, floatView,
                                                                headerLayout, backView, serviceView, walletLayout,
                                                                recyclerView, springLayout, serviceText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds the resource of that failed lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Prepares state in this order: user info, header padding, view models, intent extras, a
     * balance observer, the item grid, the ad and item requests, and finally the helpers and the
     * adapter's click handler.
     */
    @Override
    public void initView() {
        userInfo = AppConfig.userInfo;
        View view = ((WalletBinding) getBinding()).fl;
        // 为状态栏留出高度
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the system status_bar_height dimension is found, its pixel size becomes the top
        // padding of the header; otherwise the top padding is set to -1.
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        userRefreshViewModel = ViewModelUtil.get(this, UserRefreshViewModel.class);
        viewModel = ViewModelUtil.get(this, PayViewModel.class);
        changeStatusBar(true);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // comicId and form are read only when the intent carries extras.
        if (bundle != null) {
            comicId = bundle.getString("comicId").toString();
            form = bundle.getString("form").toString();
        }
        // Each emission with non-null data updates userInfo and writes the score into the balance
        // text. Emissions with null data change nothing.
        AppConfig.userInfoLiveData.observe(this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> userInfoBean) {
                UserInfo data = userInfoBean.getData();
                if (data != null) {
                    userInfo = data;
                    ((WalletBinding) getBinding()).balance.setText(String.valueOf(data.getScore()));
                }
            }
        });
        // 充值项目
        adapter = new WalletAdapter(this);
        ((WalletBinding) getBinding()).rv.setLayoutManager(new GridLayoutManager(this, 3));
        ((WalletBinding) getBinding()).rv.setAdapter(adapter);
        ((WalletBinding) getBinding()).rv.setNestedScrollingEnabled(false);
        ((WalletBinding) getBinding()).rv.setItemAnimator(null);
        // Starts the ad request for this screen with the argument "16"; onAds builds the banner
        // from a successful answer.
        ViewModelUtil.get(this, AdvertisementViewModel.class).loadAds("16");
        // Requests the recharge items; pull-to-refresh repeats the same onPayItem(1) call.
        viewModel.onPayItem(1);
        checkoutHelper = new CheckoutHelper(this);
        payHandler = new PayHandler(this);
        pullRefresher = new PullRefresher(this);
        // Clicks on grid items are passed to a WalletHost built with this activity.
        adapter.onItemClickListener = new WalletHost(this);
    }

    /**
     * Wires clicks, the floating service icon, the checkout's payment handler, pull-to-refresh and
     * the refresher's callback.
     */
    @Override
    public void initListeners() {
        ((WalletBinding) getBinding()).ivBack.setOnClickListener(this);
        ((WalletBinding) getBinding()).ivService.setOnClickListener(this);
        ((WalletBinding) getBinding()).tvService.setOnClickListener(this);
        ((WalletBinding) getBinding()).floatView.post(new Runnable() {
            @Override
            public void run() {
                ((WalletBinding) getBinding()).floatView.setImageResource(R.mipmap.ic_float_service);
                ((WalletBinding) getBinding()).floatView.startAnimation();
            }
        });
        ((WalletBinding) getBinding()).floatView.setClickIcon(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Bundle bundle = new Bundle();
                String title = getString(R.string.feedback_title);
                bundle.putString("title", title != null ? StringUtil.decode(title, "lf") : "");
                bundle.putString("url", AppConfig.feedbackUrl);
                bundle.putString("base", "true");
                ActivityRouter.open(WebViewActivity.class, bundle);
                return Unit.INSTANCE;
            }
        });
        if (checkoutHelper != null) {
            // Receives the channel type, an id, a mini-program app id and a path from the
            // checkout. payPending is set before any install check, so it stays true even when no
            // payment app is found, and the next resume then asks for the order status.
            checkoutHelper.paymentHandler = new Function4() {
                @Override
                public Object invoke(Object o, Object o2, Object o3, Object o4) {
                    int type = ((Number) o).intValue();
                    String id = (String) o2;
                    String miniAppId = (String) o3;
                    String path = (String) o4;
                    payPending = true;
                    payType = type;
                    // Channels 2, 7, 9, 12 and 15 need the com.tencent.mm package installed before
                    // an order is created.
                    switch (payType) {
                        case 2:
                        case 7:
                        case 9:
                        case 12:
                        case 15: {
                            // 微信是否已安装
                            List<PackageInfo> installedPackages = getPackageManager().getInstalledPackages(0);
                            boolean is = false;
                            for (int i = 0; i < installedPackages.size(); i++) {
                                if ("com.tencent.mm".equals(installedPackages.get(i).packageName)) {
                                    is = true;
                                    break;
                                }
                            }
                            if (is) {
                                // Creates the order with comicId, the channel and the checkout id;
                                // onOrderCreated handles the answer.
                                viewModel.onOrderCreated(comicId, payType, id);
                            } else {
                                String string = getString(R.string.order_ahoj2);
                                String text = string != null ? StringUtil.decode(string, "lf") : "";
                                if (!text.equals("")) {
                                    // ToastHelper.toast is one shared instance, created on first
                                    // use with the application as its context. Later messages
                                    // replace its text and duration, so back-to-back messages
                                    // overwrite each other instead of stacking. Empty text shows
                                    // nothing.
                                    if (ToastHelper.toast == null) {
                                        ToastHelper.toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
                                    }
                                    if (ToastHelper.toast != null) {
                                        ToastHelper.toast.setDuration(Toast.LENGTH_SHORT);
                                    }
                                    if (ToastHelper.toast != null) {
                                        ToastHelper.toast.setText(text);
                                    }
                                    if (ToastHelper.toast != null) {
                                        ToastHelper.toast.show();
                                    }
                                }
                            }
                            break;
                        }
                        // Channels 11 and 16 need the same package but create no order here. They
                        // launch a mini program through payHandler with the id, the channel as a
                        // string, the mini-program app id and the path.
                        case 11:
                        case 16: {
                            // 微信是否已安装
                            List<PackageInfo> installedPackages = getPackageManager().getInstalledPackages(0);
                            boolean is = false;
                            for (int i = 0; i < installedPackages.size(); i++) {
                                if ("com.tencent.mm".equals(installedPackages.get(i).packageName)) {
                                    is = true;
                                    break;
                                }
                            }
                            if (is) {
                                if (payHandler != null) {
                                    payHandler.launchMiniProgram(id, String.valueOf(payType), miniAppId, path);
                                }
                            } else {
                                String string = getString(R.string.order_ahoj2);
                                String text = string != null ? StringUtil.decode(string, "lf") : "";
                                if (!text.equals("")) {
                                    if (ToastHelper.toast == null) {
                                        ToastHelper.toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
                                    }
                                    if (ToastHelper.toast != null) {
                                        ToastHelper.toast.setDuration(Toast.LENGTH_SHORT);
                                    }
                                    if (ToastHelper.toast != null) {
                                        ToastHelper.toast.setText(text);
                                    }
                                    if (ToastHelper.toast != null) {
                                        ToastHelper.toast.show();
                                    }
                                }
                            }
                            break;
                        }
                        // Any other channel, including numbers not listed above, needs an activity
                        // that can handle the alipays URI before an order is created.
                        default: {
                            Uri uri = Uri.parse("alipays://platformapi/startApp");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            boolean alipay = (intent.resolveActivity(getPackageManager()) != null);
                            if (alipay) {
                                viewModel.onOrderCreated(comicId, payType, id);
                            } else {
                                String string = getString(R.string.order_ahoj1);
                                String text = string != null ? StringUtil.decode(string, "lf") : "";
                                if (!text.equals("")) {
                                    if (ToastHelper.toast == null) {
                                        ToastHelper.toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
                                    }
                                    if (ToastHelper.toast != null) {
                                        ToastHelper.toast.setDuration(Toast.LENGTH_SHORT);
                                    }
                                    if (ToastHelper.toast != null) {
                                        ToastHelper.toast.setText(text);
                                    }
                                    if (ToastHelper.toast != null) {
                                        ToastHelper.toast.show();
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // The checkout is reset after every branch, whether the payment started or an
                    // install message was shown.
                    if (checkoutHelper != null) {
                        checkoutHelper.reset();
                    }
                    return Unit.INSTANCE;
                }
            };
        }
        ((WalletBinding) getBinding()).refreshLayout.setRefreshEnabled(true);
        ((WalletBinding) getBinding()).refreshLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                viewModel.onPayItem(1);
            }
        });
        if (pullRefresher != null) {
            // The refresher is triggered from onResume while payPending is true, and this callback
            // then asks the pay view model for the order status.
            pullRefresher.onPullRefresh = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    viewModel.onPayFinished();
                    return Unit.INSTANCE;
                }
            };
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 11101, 10103 and 10104 are forwarded to the Tencent SDK with
        // App.dataService as the listener. Every result, forwarded or not, also goes to the
        // superclass.
        switch (requestCode) {
            case 11101:
            case 10103:
            case 10104:
                Tencent.onActivityResultData(requestCode, resultCode, data, App.dataService);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Required by UserCallback; user updates on this screen come from the live-data observer
     * instead.
     */
    @Override
    public void onUserInfo(Bean<UserInfo> userInfoBean) {

    }

    /**
     * Required by UserCallback and left empty.
     */
    @Override
    public void onUploaded(Bean<String> stringBean) {

    }

    /**
     * Acts only on code 200 with non-null data. Ads without an icon are dropped from both lists,
     * so banner index i and shown.get(i) refer to the same ad. For example, ads A (icon), B (no
     * icon) and C (icon) give images [A, C] and shown [A, C], so a tap on index 1 reports C. The
     * card becomes visible only after a successful answer.
     */
    @Override
    public void onAds(Bean<List<AD>> listBean) {
        if (listBean.getCode() == 200 && listBean.getData() != null) {
            List<AD> adList = listBean.getData();
            List<AD> shown = new ArrayList<>();
            List images = new ArrayList();
            for (AD ad : adList) {
                String icon = ad.getIcon();
                if (icon != null) {
                    images.add(icon);
                    shown.add(ad);
                }
            }
            ((WalletBinding) getBinding()).banner.setImageLoader(new ImageLoader() {

                @Override
                public void load(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).into(imageView);
                }
            });
            ((WalletBinding) getBinding()).banner.setOnItemClickListener(new Banner.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    AD ad = shown.get(i);
                    AdReporter.reportAdClick(ad, "", "");
                }
            });
            ((WalletBinding) getBinding()).banner.setDuration(3500L);
            ((WalletBinding) getBinding()).banner.setSpeed(800);
            ((WalletBinding) getBinding()).banner.setImages(images);
            ((WalletBinding) getBinding()).banner.start();
            ((WalletBinding) getBinding()).cvAd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> listBean) {
        switch (listBean.getCode()) {
            case 200:
                if (!(listBean.getData() == null || listBean.getData().isEmpty())) {
                    adapter.setData(listBean.getData());
                }
                break;
            case 11842:
                MessageDialog dialog = new MessageDialog(this, listBean.getMsg());
                dialog.dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPayUrlLoaded(Bean<String> stringBean) {
        if (stringBean.getCode() == 200) {
            String url = stringBean.getData();
            if (url != null) {
                switch (payType) {
                    case 2:
                        if (payHandler != null) {
                            payHandler.handlePayHtml(url);
                        }
                        break;
                    case 5:
                    case 7:
                        if (payHandler != null) {
                            payHandler.handlePayForm(url);
                        }
                        break;
                    default:
                        if (payHandler != null) {
                            payHandler.handlePayUrl(url);
                        }
                        break;
                }
            }
        } else {
            ToastHelper.show(stringBean.getMsg());
        }
    }

    @Override
    public void onOrderCreated(Bean<String> stringBean) {
        int code = stringBean.getCode();
        if (code == 200) {
            String orders = stringBean.getData();
            if (orders != null && !orders.isEmpty()) {
                // The data is decoded with StringUtil.decodeData, parsed as a JsonArray, and each
                // element is parsed again as a CheckoutCounter. Elements that fail to parse are
                // skipped.
                orders = StringUtil.decodeData(stringBean.getData());
                JsonArray array = JsonCodec.fromJson(orders, JsonArray.class);
                ArrayList<CheckoutCounter> ckcs = new ArrayList<>();
                if (array != null) {
                    for (JsonElement json : array) {
                        CheckoutCounter ckc = JsonCodec.fromJson(json.toString(), CheckoutCounter.class);
                        if (ckc != null) {
                            ckcs.add(ckc);
                        }
                    }
                }
                // The counters are cached and passed to the checkout even when the list is empty.
                JsonCodec.cache(ckcs);
                if (checkoutHelper != null) {
                    checkoutHelper.setCounters(ckcs);
                }
                if (!ckcs.isEmpty()) {
                    // The title is built from a converted copy of payItem. For example, title T, a
                    // decoded coin-unit suffix U and, for a first-time item, center_info C give
                    // "TU+C". If center_info is null or empty, the result is just "TU".
                    PayItem item = JsonCodec.convert(payItem, PayItem.class);
                    String addScore = getString(R.string.wallet_coin_unit);
                    StringBuilder builder = new StringBuilder();
                    builder.append((item != null ? item.getTitle() : null)
                            + (addScore != null ? StringUtil.decode(addScore, "lf") : ""));
                    if (item != null && item.is_first() == 1) {
                        if (!(item.getCenter_info() == null || item.getCenter_info().isEmpty())) {
                            builder.append("+");
                            builder.append(item.getCenter_info());
                        }
                    }
                    // If payItem cannot be converted, the title is left as it is, and setPayItem
                    // receives null.
                    if (item != null) {
                        item.setTitle(builder.toString());
                    }
                    if (checkoutHelper != null) {
                        checkoutHelper.setPayItem(item);
                    }
                    if (checkoutHelper != null) {
                        checkoutHelper.dialog.show();
                    }
                } else {
                    // This branch means the data parsed to no counters, so only the server message
                    // is shown.
                    String msg = stringBean.getMsg();
                    if (msg != null && !msg.equals("")) {
                        if (ToastHelper.toast == null) {
                            ToastHelper.toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                        }
                        if (ToastHelper.toast != null) {
                            ToastHelper.toast.setDuration(Toast.LENGTH_SHORT);
                        }
                        if (ToastHelper.toast != null) {
                            ToastHelper.toast.setText(msg);
                        }
                        if (ToastHelper.toast != null) {
                            ToastHelper.toast.show();
                        }
                    }
                }
            } else {
                // A successful answer with null or empty data shows only the server message.
                String msg = stringBean.getMsg();
                if (msg != null && !msg.equals("")) {
                    if (ToastHelper.toast == null) {
                        ToastHelper.toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                    }
                    if (ToastHelper.toast != null) {
                        ToastHelper.toast.setDuration(Toast.LENGTH_SHORT);
                    }
                    if (ToastHelper.toast != null) {
                        ToastHelper.toast.setText(msg);
                    }
                    if (ToastHelper.toast != null) {
                        ToastHelper.toast.show();
                    }
                }
            }
        } else {
            // A code other than 200 shows the server message, and empty or null messages show
            // nothing.
            String msg = stringBean.getMsg();
            if (msg != null && !msg.equals("")) {
                if (ToastHelper.toast == null) {
                    ToastHelper.toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                }
                if (ToastHelper.toast != null) {
                    ToastHelper.toast.setDuration(Toast.LENGTH_SHORT);
                }
                if (ToastHelper.toast != null) {
                    ToastHelper.toast.setText(msg);
                }
                if (ToastHelper.toast != null) {
                    ToastHelper.toast.show();
                }
            }
        }
    }

    @Override
    public void onPayResult(Bean<PayResult> resultBean) {
        // Only a paid order clears payPending. Any other answer keeps the status checks going on
        // later resumes.
        if (resultBean.getCode() == 200) {
            PayResult payResult = resultBean.getData();
            if (payResult != null) {
                // Status 1 refreshes the user, reports the payment with the stored item, source,
                // comic and type, and then shows the result dialog. Other statuses keep the order
                // pending without any visible feedback.
                if (payResult.getOrderStatus() == 1) {
                    payPending = false;
                    // The paid branch clears payPending first and then calls onCancel on the
                    // user-refresh view model before reporting the payment.
                    userRefreshViewModel.onCancel();
                    StatisticsHelper.reportPay(payItem, form, comicId, String.valueOf(payType));
                    // The dialog is constructed once with argument 1. Each paid result gives it a
                    // new WalletRefreshCallback listener before it is shown.
                    if (dialog == null) {
                        dialog = new SpecialEventListenerHost(this, 1);
                    }
                    if (dialog != null) {
                        dialog.listener = new WalletRefreshCallback(this);
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * Any failure shows the decoded network_error string through the shared toast; the Throwable
     * itself is not used, and payPending is left as it was.
     */
    @Override
    public void onError(Throwable e) {
        String string = getString(R.string.network_error);
        String err = string != null ? StringUtil.decode(string, "lf") : "";
        if (!err.isEmpty()) {
            if (ToastHelper.toast == null) {
                ToastHelper.toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
            }
            if (ToastHelper.toast != null) {
                ToastHelper.toast.setDuration(Toast.LENGTH_SHORT);
            }
            if (ToastHelper.toast != null) {
                ToastHelper.toast.setText(err);
            }
            if (ToastHelper.toast != null) {
                ToastHelper.toast.show();
            }
        }
    }
}
