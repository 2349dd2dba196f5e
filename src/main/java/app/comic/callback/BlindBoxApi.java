package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BlindBoxBean;

import io.reactivex.Observable;

/**
 * 盲盒接口
 */
public interface BlindBoxApi {

    /** 盲盒抽奖 */
    Observable<Bean<Object>> drawBlindBox(int boxId, String token, String type,
                                           String channel, int count);

    /** 盲盒信息 */
    Observable<Bean<BlindBoxBean>> getBlindBox(int boxId);
}
