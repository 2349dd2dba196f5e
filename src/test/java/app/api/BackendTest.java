package app.api;

import static org.junit.Assert.assertEquals;

import com.shulin.tools.bean.Bean;
import com.store.comic.backend.StandInBackend;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;

/** Starts a fresh stand-in backend per test and points api.base.url at it. */
public abstract class BackendTest {
    static final String MOBILE = "13800000000";
    StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start(0);
        System.setProperty("api.base.url", backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("api.base.url");
    }

    /** The data of a call that must answer 200. */
    static <T> T ok(Observable<Bean<T>> call) {
        Bean<T> bean = call.blockingFirst();
        // On failure the assertion message is the server's msg.
        assertEquals(bean.getMsg(), 200, bean.getCode());
        return bean.getData();
    }

    static int code(Observable<? extends Bean<?>> call) {
        return call.blockingFirst().getCode();
    }

    static void login() {
        ok(new UserRepository().login(MOBILE, StandInBackend.CODE));
    }
}
