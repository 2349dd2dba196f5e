/*
 * Declares RxJava Observable requests for a list of AD beans for a given type string, and for a
 * PopSwitchBean and a PopContentBean, each wrapped in Bean.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.AD;
import com.store.comic.mvvm.model.bean.PopContentBean;
import com.store.comic.mvvm.model.bean.PopSwitchBean;

import io.reactivex.Observable;

import java.util.List;

public interface AdApi {
    Observable<Bean<List<AD>>> fetchAds(String type);
    Observable<Bean<PopSwitchBean>> fetchPopSwitch();
    Observable<Bean<PopContentBean>> fetchPopContent();
}
