/*
 * Runs the account calls against the backend provided by BackendTest, with a fresh UserRepository
 * for each test. ok yields a reply's data and code yields its status code.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.store.comic.backend.StandInBackend;
import com.store.comic.mvvm.model.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;

/** Sign-in, account and security, VIP usage and refund. */
public class AccountTest extends BackendTest {
    private static final String CODE = StandInBackend.CODE, OTHER = "13900000000";
    private UserRepository user;

    @Before
    public void createRepository() {
        user = new UserRepository();
    }

    @Test
    public void signsInEveryWay() {
        // A wrong password gives 10001, while CODE signs in as "reader". The token from
        // getAvatarUrl differs from the one sent and fetches the same user. A new number gets its
        // own account, and repeating a registerUser id returns the same user. After binding a new
        // password, signing in with it and deleting the account, getUserInfo answers 20021.
        assertEquals(10001, code(user.login(MOBILE, "bad")));
        assertEquals("reader", ok(user.login(MOBILE, CODE)).getUsername());
        String token = ok(user.getAvatarUrl("t1"));
        assertNotEquals("t1", token);
        assertEquals("reader", ok(user.fetchUser(token)).getUsername());
        ok(user.submitFeedback(OTHER, 1, ""));
        assertNotEquals("reader", ok(user.loginByCode(OTHER, CODE)).getUsername());
        UserInfo wx = ok(user.registerUser("wx1", ""));
        assertEquals(wx.getIdnumber(), ok(user.registerUser("wx1", "")).getIdnumber());
        assertEquals(1, ok(new UserInfoService().getUserById("ssid")).isTourist());
        ok(user.submitFeedback(MOBILE, 2, ""));
        ok(user.bindAccount(MOBILE, "new", CODE));
        ok(user.login(MOBILE, "new"));
        ok(user.deleteAccount("r"));
        assertEquals(20021, code(user.getUserInfo()));
    }

    @Test
    public void managesAccountAndSecurity() {
        login();
        ok(user.modifyInfo("n", 1, "s"));
        ok(user.uploadAvatar("u"));
        UserInfo info = ok(user.getUserInfo());
        assertEquals("n", info.getUsername());
        assertEquals("u", info.getThumb());
        ok(user.getSafeInfo());
        ok(user.getBindingInfo());
        ok(user.verifyCode("wx9", ""));
        assertEquals("n", ok(user.registerUser("wx9", "")).getUsername());
        ok(user.unbindAccount("weixin"));
        // Unbinding a kind that has no binding answers 404, while weixin unbinds.
        assertEquals(404, code(user.unbindAccount("email")));
        ok(user.updateEmail("p"));
        ok(user.logout());
        ok(user.updateProfile("p2", CODE));
        ok(user.submitFeedback(OTHER, 1, ""));
        ok(user.changePassword(OTHER, CODE));
        assertEquals(1, (int) ok(user.getUnreadCount(1, "p2")));
        // The final sign-in with OTHER and "p2" must reach the renamed user, so the calls before
        // it must have moved this account to that number and password.
        assertEquals("n", ok(user.login(OTHER, "p2")).getUsername());
    }

    @Test
    public void readsVipUsageAndAsksForARefund() {
        login();
        ok(user.getVipUsage());
        ok(user.sendCode("c", "why"));
        // The refund request is checked through the backend's recorded refunds: the first entry
        // must hold the contact and content that were sent.
        assertEquals("c", backend.refunds.get(0).get("contact"));
        assertEquals("why", backend.refunds.get(0).get("content"));
    }
}
