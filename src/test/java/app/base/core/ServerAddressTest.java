/*
 * Checks how BaseApplication picks a Retrofit base URL: the default server without api.base.url,
 * and with it both the main client and a fixed-host client move to the configured server.
 */
package app.base.core;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerAddressTest {
    /**
     * Clears the property so later tests see the default.
     */
    @After
    public void clear() {
        System.clearProperty("api.base.url");
    }

    @Test
    public void fixedHostsKeepTheirPathOnTheConfiguredServer() {
        assertEquals("https://api.service.example/", BaseApplication.getRetrofit().baseUrl().toString());
        assertEquals("http://video-service.example/v/", BaseApplication.createRetrofit("http://video-service.example/v/").baseUrl().toString());
        System.setProperty("api.base.url", "http://127.0.0.1:8123/");
        assertEquals("http://127.0.0.1:8123/", BaseApplication.getRetrofit().baseUrl().toString());
        // The fixed host's scheme and host give way to the configured ones while its path /v/
        // stays.
        assertEquals("http://127.0.0.1:8123/v/", BaseApplication.createRetrofit("https://video-service.example/v/").baseUrl().toString());
    }
}
