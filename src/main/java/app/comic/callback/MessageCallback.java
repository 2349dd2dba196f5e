/*
 * System and interaction messages arrive on separate methods, each as a Bean holding a MessageList
 * typed by its message kind; marking messages read returns a plain Bean<Object>, and any failure
 * goes to onError.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.message.InteractMessage;
import com.store.comic.mvvm.model.bean.message.MessageList;
import com.store.comic.mvvm.model.bean.message.SystemMessage;

/**
 * 消息回调
 */
public interface MessageCallback {

    /** 系统消息加载完成 */
    void onSystemMessages(Bean<MessageList<SystemMessage>> bean);

    /** 互动消息加载完成 */
    void onInteractMessages(Bean<MessageList<InteractMessage>> bean);

    /** 消息已标记已读 */
    void onMarkRead(Bean<Object> bean);

    void onError(Throwable e);
}
