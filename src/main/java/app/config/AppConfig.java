/*
 * Holds app-wide settings and session state as public mutable static fields that any caller reads
 * and writes directly. The one instance exists only for the setters, and each setter writes a
 * static field, so a value set through it is seen everywhere in the process. Most fields start at
 * Java defaults (null, 0, false) until some caller assigns them. The rest are fixed at class load.
 */
package app.config;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.AD;
import com.store.comic.mvvm.model.bean.ChapterDetails;
import com.store.comic.mvvm.model.bean.ChapterList;
import com.store.comic.mvvm.model.bean.Config;
import com.store.comic.mvvm.model.bean.PayItem;
import com.store.comic.mvvm.model.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

public final class AppConfig {

    /**
     * Created when the class loads. Calling a setter on it has the same effect as assigning the
     * static field directly.
     */
    public final static AppConfig instance = new AppConfig();

    public static String sessionKey = "";

    public void setSessionKey(String str) {
        sessionKey = str;
    }

    public static String token;

    public static String refreshToken;

    public static int readMode;

    public static List<ChapterList> chapterList;

    public static AD adInfo;

    public static boolean isVip;

    /**
     * Kept as a string and defaults to "0" rather than null, so readers can use it without a null
     * check.
     */
    public static String lastReadChapter = "0";

    // 充值项目数据
    public static List<PayItem> payItems;

    public static UserInfo userInfo;

    // 用户信息
    public static MutableLiveData<Bean<UserInfo>> userInfoLiveData = new MutableLiveData<Bean<UserInfo>>();

    public static long sessionTime;

    public static String userName;

    public static int userLevel;

    public static String avatarUrl;

    public static String channel = "";

    public void setChannel(String str) {
        channel = str;
    }

    public static String deviceId = "";

    public void setDeviceId(String str) {
        deviceId = str;
    }

    public static String wechatAppId = "YOUR_WECHAT_APP_ID";

    public static String appVersion = "";

    public void setVersionName(String str) {
        versionName = str;
    }

    public static String versionName = "";

    public static int pageSize;

    public static String ossEndpoint = "http://oss-cn-shanghai.aliyuncs.com";

    public static String appKey = "qhmh";

    public static int retryCount;

    /**
     * Starts as an empty mutable list that callers fill in.
     */
    public static List<String> hostList = new ArrayList<>();

    public static String userAgreementUrl = "https://api.service.example/user_agreement.html";

    public static String privacyAgreementUrl = "https://api.service.example/privacy_agreement.html";

    public static String rechargeAgreementUrl = "https://api.service.example/recharge_agreement.html";

    public static String feedbackUrl = "https://at.umtrack.com/YOUR_LINK_ID";

    public static String customerServiceUrl = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN&otherParams={%22peerId%22:%22YOUR_PEER_ID%22}";

    public static String firstDataKey = "firstData";

    /**
     * Built once from fixed constructor arguments when the class loads, and replaced only by
     * reassignment.
     */
    public static Config config = new Config(1, "123456789", "support_account");

    /**
     * A plain HashMap keyed by string. Nothing in this class evicts entries, so cached chapter
     * details stay until a caller removes them.
     */
    public static HashMap<String, Bean<ChapterDetails>> chapterDetailsCache = new HashMap<>();
}
