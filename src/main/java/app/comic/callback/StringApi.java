/*
 * Declares an RxJava request for a Bean-wrapped String, taking two int arguments.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface StringApi {
    Observable<Bean<String>> fetchStrings(int out, int num);
}
