/*
 * Captures the generic type Bean<ChapterDetails> so Gson can deserialize that wrapper.
 */
package app.member.vip;

import com.google.gson.reflect.TypeToken;
import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.ChapterDetails;

public final class ChapterDetailsTypeToken extends TypeToken<Bean<ChapterDetails>> {

}
