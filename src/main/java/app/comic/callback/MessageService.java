package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.message.InteractMessage;
import com.store.comic.mvvm.model.bean.message.MessageList;
import com.store.comic.mvvm.model.bean.message.SystemMessage;

import io.reactivex.Observable;

/**
 * 消息服务接口
 */
public interface MessageService {

    /** 获取系统消息 */
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(
            int messageType, int cursor);

    /** 获取互动消息 */
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(
            int messageType, int cursor);

    /** 标记消息已读 */
    Observable<Bean<Object>> markMessagesRead(String messageIds);
}
