package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.AD;
import com.store.comic.mvvm.model.bean.PopContentBean;
import com.store.comic.mvvm.model.bean.PopSwitchBean;

import io.reactivex.Observable;

import java.util.List;

import u1fab.u1d29.u1c0c;
import u1fab.u1d29.u1d11;
import u1fab.u1d29.u1d64;

/**
 * Only getAds takes a parameter and carries u1d64. The two popup endpoints take no arguments.
 */
public interface AdApi {

    // 获取广告信息
    @u1c0c("ad")
    @u1d64
    Observable<Bean<List<AD>>> getAds(
        @u1d11("id") String id
    );

    //弹窗状态
    @u1c0c("popup/index")
    Observable<Bean<PopSwitchBean>> getPopupSwitch();

    //弹窗内容
    @u1c0c("popup/get_content")
    Observable<Bean<PopContentBean>> getPopupContent();

}
