/*
 * Popup data comes in two parts, a PopSwitchBean for the on/off state and a PopContentBean for
 * what to show, with a shared error hook.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.PopContentBean;
import com.store.comic.mvvm.model.bean.PopSwitchBean;

/**
 * 系统弹窗：开关状态 / 显示内容
 */
public interface PopupCallback {

    /** 弹窗开关状态加载完成 */
    void onSwitch(Bean<PopSwitchBean> bean);

    /** 弹窗内容加载完成 */
    void onContent(Bean<PopContentBean> bean);

    void onError(Throwable e);
}
