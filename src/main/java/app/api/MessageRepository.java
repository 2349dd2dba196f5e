/*
 * Forwards message requests to a Retrofit proxy of MessageApi, which is built in the field
 * initializer when the repository is constructed.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.message.InteractMessage;
import com.store.comic.mvvm.model.bean.message.MessageList;
import com.store.comic.mvvm.model.bean.message.SystemMessage;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.MessageService;

public final class MessageRepository extends BaseModel implements MessageService {
    public final MessageApi api = BaseApplication.getRetrofit().create(MessageApi.class);

    @Override
    public Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(int last, int prev) {
        return api.getSystemMessages(last, prev);
    }

    /**
     * message and id keep their order when passed to getInteractMessages.
     */
    @Override
    public Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(int message, int id) {
        return api.getInteractMessages(message, id);
    }

    /**
     * markMessagesRead sends tie to clearMessage and returns only the Bean wrapper, with an Object
     * payload.
     */
    @Override
    public Observable<Bean<Object>> markMessagesRead(String tie) {
        return api.clearMessage(tie);
    }
}
