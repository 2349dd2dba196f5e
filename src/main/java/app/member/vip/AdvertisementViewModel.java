/*
 * Loads one ad position's ads through AdRepository and reports to the screen's AdCallback: data
 * through onAds, failures through onError.
 */
package app.member.vip;

import app.api.AdRepository;
import app.base.core.mvvm.BaseModel;
import app.base.core.mvvm.BaseViewModel;
import app.comic.callback.AdApi;
import app.comic.callback.AdCallback;

public class AdvertisementViewModel extends BaseViewModel<AdCallback, AdApi> {
    @Override
    public BaseModel createModel() {
        return new AdRepository();
    }

    /** The ads of one ad position. */
    public void loadAds(String id) {
        execute(model.fetchAds(id), bean -> callback.onAds(bean), e -> callback.onError(e));
    }
}
