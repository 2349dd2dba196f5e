/*
 * Sets up process-wide state when the application starts. onCreate first publishes the instance
 * and context in static fields, then returns early in any process whose name differs from the
 * package name. In the main process it opens the database session, records the first-launch time,
 * and initializes analytics, crash reporting, IWXAPI, OpenSdk and the ad SDKs in that order. It
 * finishes with the UI component factory and the activity lifecycle callbacks. Other code reaches
 * these objects through the static fields, which hold values only once onCreate has passed the
 * step that sets them.
 */
package com.store.comic.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.admobiletop.adsuyi.ADSuyiSdk;
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;

import com.alipay.sdk.app.PayResultActivity;
import com.store.comic.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.shulin.tools.bean.BaseHeader;
import com.store.comic.mvvm.model.bean.dto.DaoMaster;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import modules.adsdk.core.AdManager;
import modules.adsdk.core.InitState;
import modules.adsdk.core.init.InitTask;
import modules.adsdk.core.init.SdkInitializer;
import modules.adsdk.core.util.PrefsHelper;
import modules.adsdk.core.util.SdkChecker;
import app.core.AppLifecycleCallbacks;
import modules.app.core.base.DataServiceImpl;
import modules.app.core.base.data.DataService;
import app.db.migration.MigrationOpenHelper;
import app.db.migration.SessionHolder;
import modules.app.core.common.log.stats.AppLogger;
import modules.app.core.common.log.stats.DefaultComponent;
import app.config.AppConfig;
import modules.opensdk.api.OpenSdk;
import modules.opensdk.connect.log.OpenSdkLogger;
import modules.opensdk.connect.utils.SdkUtils;
import modules.settings.core.store.model.ConfigHolder;
import modules.stats.applog.AppLog;
import modules.stats.applog.AppLogConfig;
import modules.stats.applog.AppLogCore;
import modules.stats.applog.encrypt.EncryptorFactory;
import modules.stats.applog.header.HeaderProvider;
import app.base.core.BaseApplication;
import modules.ui.base.component.factory.ComponentFactory;

public final class App extends BaseApplication {
	public static DataService dataService;


	@SuppressLint("StaticFieldLeak")
	public static App instance;
	@SuppressLint("StaticFieldLeak")
	public static Context appContext;
	public static IWXAPI wxApi;
	public Context baseContext;
	public BaseHeader header = new BaseHeader();
	public static OpenSdk tencent;
	public static int sdkState;
	public static ConfigHolder configHolder;

	public static final App getApp() {
		return instance;
	}

	/**
	 * Each call creates and registers a new IWXAPI for AppConfig.wechatAppId and overwrites the
	 * static wxApi, so wxApi always holds the most recent one.
	 */
	public static final IWXAPI getWxApi(Context context) {
		return createWxApi(context, AppConfig.wechatAppId);
	}

	public static final Context getAppContext() {
		return appContext;
	}

	/**
	 * The third createWXAPI argument, true, asks the library to check the app signature.
	 */
	public static final IWXAPI createWxApi(Context constant, String appId) {
		IWXAPI iwxapi = WXAPIFactory.createWXAPI(constant, appId, true);
		App.wxApi = iwxapi;
		iwxapi.registerApp(appId);
		return App.wxApi;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		baseContext = this;
		appContext = this;
		instance = this;
		// The name stays empty if the ActivityManager is missing, the list is null, no entry
		// matches the pid, or the lookup throws. An empty name counts as the main process, so full
		// initialization still runs.
		String currentProcessName = "";
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		if (null != activityManager) {
			try {
				List<ActivityManager.RunningAppProcessInfo> runningAppList = activityManager.getRunningAppProcesses();
				if (runningAppList != null) {
					for (ActivityManager.RunningAppProcessInfo processInfo : runningAppList) {
						if (processInfo.pid == pid) {
							currentProcessName = processInfo.processName;
							break;
						}
					}
				}
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		// 非主进程（如daemon等同一应用的其它进程）不做初始化
		if (!TextUtils.isEmpty(currentProcessName) && !Objects.equals(this.getPackageName(), currentProcessName)) {
			// Returning here skips everything below, so in such processes dataService, wxApi,
			// tencent and SessionHolder.session stay unset.
			return;
		}

		// Opened synchronously so SessionHolder.session is set before any later code in this
		// process runs.
		SQLiteDatabase database = new MigrationOpenHelper(this, "qhmh.db").getWritableDatabase();
		SessionHolder.session = new DaoMaster(database).newSession();
		// The first-launch time lives in a private preferences file whose name equals its key. A
		// value of 0 means it was never recorded: the first launch stores the current time through
		// apply, which writes asynchronously, and later launches read that time back unchanged.
		String key = AppConfig.firstDataKey;
		long firstTime = this.getSharedPreferences(key, Context.MODE_PRIVATE).getLong(key, 0L);
		if (firstTime == 0L) {
			SharedPreferences.Editor edit = this.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
			edit.putLong(key, System.currentTimeMillis());
			edit.apply();

		}

		String channel = getString(R.string.channel);
		// The report name joins the channel and the app name with a dash; for example, channel
		// "store" and app name "Comic" give "store-Comic".
		AppLogConfig config = new AppLogConfig("YOUR_APPLOG_APP_ID", channel + "-" + getResources().getString(R.string.app_name));
		config.encryptor = EncryptorFactory.INSTANCE;
		config.headerProvider = new HeaderProvider();
		config.autoTrack = true;
		config.debugMode = true;
		config.logEnabled = false;
		config.encryptEnabled = false;
		// The AppLog.class lock plus the initialized flag let the default instance be initialized
		// at most once. The flag is set before init runs, so a later caller finds it true and init
		// is skipped.
		synchronized (AppLog.class) {
			if (!PayResultActivity.Helpers.warnIf(AppLog.initialized, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`.")) {
				AppLog.initialized = true;
				// isEmpty on the non-empty literal is always false, so in effect this tests only
				// whether statsName is empty.
				if (TextUtils.isEmpty(config.statsName) && !TextUtils.isEmpty("applog_stats")) {
					config.statsName = "applog_stats";
				}
				AppLog.instance.init(this, config);
			}
		}

		// On first launch firstTime is still the 0 read earlier, so the header takes a fresh
		// currentTimeMillis, a few milliseconds after the stored value. Later launches send the
		// stored time.
		long headerFirstTime = firstTime == 0L ? System.currentTimeMillis() : firstTime;
		HashMap<String, Object> header = new HashMap<>();
		header.put("first_time", headerFirstTime);
		AppLogCore appLogCore = AppLog.instance;
		appLogCore.setHeader(header);
		appLogCore.addDataListener(new DefaultComponent());
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
		Context context = baseContext;
		OpenSdk openSdk = null;
		getWxApi(context);
		dataService = new DataServiceImpl();
		// Under the OpenSdk.class lock, the singleton is created, or released and replaced when
		// the existing one has a different app id. tencent stays null unless isAvailable accepts
		// the id for this context, so callers must check it for null.
		synchronized (OpenSdk.class) {
			PrefsHelper.appContext = context.getApplicationContext();
			OpenSdkLogger.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_QQ_APP_ID");
			OpenSdk current = OpenSdk.instance;
			if (current == null) {
				OpenSdk.instance = new OpenSdk("YOUR_QQ_APP_ID", context);
			} else if (!"YOUR_QQ_APP_ID".equals(current.getAppId())) {
				OpenSdk.instance.release();
				OpenSdk.instance = new OpenSdk("YOUR_QQ_APP_ID", context);
			}

			if (OpenSdk.isAvailable(context, "YOUR_QQ_APP_ID")) {
				SdkUtils.setup(context, "YOUR_QQ_APP_ID");
				OpenSdkLogger.info("openSDK_LOG.Tencent", "createInstance()  -- end");
				openSdk = OpenSdk.instance;
			}
		}
		tencent = openSdk;

		KsAdSDK.init(context, new SdkConfig.Builder()
				.appId("YOUR_KS_APP_ID")
				.showNotification(true)
				.debug(true)
				.build());

		ADSuyiSdk.getInstance().init(context, new ADSuyiInitConfig.Builder()
				.appId("YOUR_ADSUYI_APP_ID")
				.debug(false)
				.agreePrivacyStrategy(true)
				.isCanUseOaid(true)
				.isCanUseWifiState(true)
				.isCanUseLocation(true)
				.isCanUsePhoneState(true)
				.filterThirdQuestion(true)
				.build());

		AdManager adManager = AdManager.getInstance();
		AppLogger appLogger = AppLogger.instance;
		// These requireNonNull checks throw NullPointerException if a singleton is missing. They
		// sit outside the try below, so such a failure ends onCreate.
		Objects.requireNonNull(adManager);
		SdkInitializer initializer = SdkInitializer.getInstance();
		Context applicationContext = context.getApplicationContext();
		Objects.requireNonNull(initializer);
		try {
			initializer.logger = appLogger;
			initializer.appContext = applicationContext;
			// The state is reset to 0 before the support check. If SdkChecker rejects the device,
			// nothing else in this block runs and the state stays 0.
			InitState.state = 0;
			if (SdkChecker.isSupported(applicationContext)) {
				PayResultActivity.Helpers.Έ(applicationContext);
				PayResultActivity.Helpers.ấ(applicationContext);
				// The executor is created once and then reused. initStarted.getAndSet(true)
				// returns the old value, so only the first call queues the InitTask, which runs
				// off the main thread.
				if (initializer.executor == null) {
					initializer.executor = Executors.newSingleThreadExecutor();
				}

				initializer.init(applicationContext, "YOUR_SDK_KEY");
				InitTask initTask = new InitTask(initializer, 1);
				if (!InitState.initStarted.getAndSet(true)) {
					initializer.executor.execute(initTask);
				}
			}
		} catch (Exception e) {
			// Exceptions are printed and then swallowed, so the setup below still runs.
			e.printStackTrace();
			e.toString();
		}

		// These are set last, after every SDK is initialized. Lifecycle callbacks apply only to
		// activities created after registration.
		ComponentFactory.factory = ContextComponentFactory.INSTANCE;
		registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
	}
}
