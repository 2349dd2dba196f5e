package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BlindBoxBean;

import io.reactivex.Observable;

import u1fab.u1d29.u1c0c;
import u1fab.u1d29.u1d11;
import u1fab.u1d29.u1d64;

public interface BlindBoxApi {

    /**
     * Five values are sent together. age and sex are ints passed through with no range check here.
     */
    @u1c0c("blind_box/create")
    @u1d64
    Observable<Bean<Object>> createBlindBox(
        @u1d11("age") int age,
        @u1d11("wxid") String wxid,
        @u1d11("city") String city,
        @u1d11("content") String content,
        @u1d11("sex") int sex
    );

    @u1c0c("blind_box/find")
    @u1d64
    Observable<Bean<BlindBoxBean>> findBlindBox(@u1d11("sex") int sex);

}
