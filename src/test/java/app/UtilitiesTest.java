/*
 * Robolectric tests of the file logger, object URL building, the device report client, the
 * encrypted stores and Glide's configuration. The tests set static fields such as the FileLogger
 * settings and DeviceReportClient.client directly, so each test sets everything it relies on. The
 * temporary folder rule gives each run an empty log directory.
 */
package app;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Environment;

import com.alipay.apmobilesecuritysdk.f.a;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.log.file.FileLogger;
import app.net.request.UrlRequest;
import app.report.ReportSettings;
import app.report.model.ReportParams;
import app.report.model.ReportResult;
import app.report.upload.DeviceReportClient;
import app.store.device.MapStore;
import app.store.device.PrefsStore;
import app.util.crypto.DeviceInfoSource;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Each write appends one line: the prefix and the entries joined by ", ". After a
     * 51200-character entry, the next write is expected to start the file over, leaving only "P,
     * d". An exception is written as its stack trace under the same prefix. With a prefix of one
     * space, writeLog must leave the file unchanged.
     */
    @Test public void fileLogAppendsRestartsAndSkipsBlankPrefix() throws Exception {
        FileLogger.logDir = tmp.getRoot() + "/logs";
        FileLogger.logPrefix = "P";
        FileLogger.logFileName = "log.txt";
        File f = new File(FileLogger.logDir, "log.txt");
        FileLogger.writeLog(Arrays.asList("a", "b"));
        FileLogger.writeLog(Collections.singletonList("c"));
        assertEquals("P, a, b\nP, c\n", read(f));
        char[] big = new char[51200];
        Arrays.fill(big, 'x');
        FileLogger.writeLog(Collections.singletonList(new String(big)));
        FileLogger.writeLog(Collections.singletonList("d"));
        assertEquals("P, d\n", read(f));
        FileLogger.logException(new IllegalStateException("boom"));
        assertTrue(read(f).startsWith("P, d\nP, java.lang.IllegalStateException: boom\n\tat "));
        String before = read(f);
        FileLogger.logPrefix = " ";
        FileLogger.writeLog(Collections.singletonList("e"));
        assertEquals(before, read(f));
    }

    /**
     * Builds one request against three endpoints. A region host gets the bucket prepended as a
     * subdomain, which also becomes the Host header. An IP address with a port gets the bucket as
     * the first path segment. Any other host is used as given, without the bucket. In every case
     * the space in the key becomes %20 and its slash stays, and the comma in the parameter value
     * becomes %2C while its slash is kept.
     */
    @Test public void objectUrlPerHostKind() throws Exception {
        UrlRequest r = new UrlRequest();
        r.bucket = "books";
        r.resourcePath = "covers/a b.jpg";
        r.parameters.put("x-oss-process", "image/resize,w_100");
        r.endpoint = URI.create("https://oss-cn-shanghai.aliyuncs.com");
        String tail = "/covers/a%20b.jpg?x-oss-process=image/resize%2Cw_100";
        assertEquals("https://books.oss-cn-shanghai.aliyuncs.com" + tail, r.buildUrl());
        assertEquals("books.oss-cn-shanghai.aliyuncs.com", r.headers.get("Host"));
        r.endpoint = URI.create("http://127.0.0.1:9000");
        assertEquals("http://127.0.0.1:9000/books" + tail, r.buildUrl());
        r.endpoint = URI.create("https://cdn.example.com");
        assertEquals("https://cdn.example.com" + tail, r.buildUrl());
    }

    /**
     * The service expects the client to put apdid into bizData, and it echoes that value with
     * "-seen" appended and a drmSwitch of "1,0". The client must copy success and resultCode, read
     * apdid back, and split drmSwitch at the comma into drmFlag "1" and drmMode "0". The log
     * service reports success only for "hello", so collectLog returns true only for that text.
     */
    @Test public void deviceReportMapsResultAndCollectsLog() throws Exception {
        ReportSettings s = new ReportSettings();
        s.dataReportService = req -> {
            DataReportResult res = new DataReportResult();
            res.success = true;
            res.resultCode = "ok";
            res.resultData = new HashMap<>();
            res.resultData.put("apdid", req.bizData.get("apdid") + "-seen");
            res.resultData.put("drmSwitch", "1,0");
            return res;
        };
        s.bugTrackService = log -> "{\"success\":" + log.equals("hello") + "}";
        DeviceReportClient.client = s;
        ReportParams p = new ReportParams();
        p.apdid = "A1";
        ReportResult r = new DeviceReportClient().fetchReport(p);
        assertTrue(r.success);
        assertEquals("ok", r.resultCode);
        assertEquals("A1-seen", r.apdid);
        assertEquals("1", r.drmFlag);
        assertEquals("0", r.drmMode);
        assertTrue(new DeviceReportClient().collectLog("hello"));
        assertFalse(new DeviceReportClient().collectLog("other"));
    }

    @Test public void encryptedStoresKeepCiphertextAndReadBack() throws Exception {
        PrefsStore.putPref(ctx, "dev", "id", "v1");
        MapStore.putEncryptedValue(ctx, "dev", "m", "v2");
        a.a(ctx, "dev", "x", "v3");
        // Reads the raw preference directly to confirm that the stored string differs from the
        // plain value, even though getPref returns the plain value.
        assertNotEquals("v1", ctx.getSharedPreferences("dev", 0).getString("id", null));
        assertEquals("v1", PrefsStore.getPref(ctx, "dev", "id"));
        assertEquals("v2", PrefsStore.getPref(ctx, "dev", "m"));
        assertEquals("v3", a.a(ctx, "dev", "x"));
        String enc = DeviceInfoSource.encrypt(DeviceInfoSource.getKey(), "v4");
        System.setProperty("issue4.prop", new JSONObject().put("k", enc).toString());
        assertEquals("v4", a.a("issue4.prop", "k"));
    }

    /**
     * Rebuilds Glide for this application. It expects the bitmap pool, memory cache and array pool
     * at half of MemorySizeCalculator's sizes, RGB_565 as the default decode format, and a disk
     * cache of 2000 MiB (2,097,152,000 bytes) in GlideImgCache under the cache directory. Several
     * values are read from private fields through the field helper.
     */
    @Test public void glideUsesTheAppModule() throws Exception {
        Glide.tearDown(); // the singleton outlives earlier tests' applications
        Glide glide = Glide.get(ctx);
        MemorySizeCalculator calc = new MemorySizeCalculator.Builder(ctx).build();
        assertEquals(calc.getBitmapPoolSize() / 2, ((LruBitmapPool) glide.getBitmapPool()).getMaxSize());
        assertEquals(calc.getMemoryCacheSize() / 2, ((LruResourceCache) field(glide, "memoryCache")).getMaxSize());
        assertEquals(calc.getArrayPoolSizeInBytes() / 2, field(glide.getArrayPool(), "maxSize"));
        Glide.RequestOptionsFactory options = (Glide.RequestOptionsFactory) field(glide, "defaultRequestOptionsFactory");
        assertEquals(DecodeFormat.PREFER_RGB_565, options.build().getOptions().get(Downsampler.DECODE_FORMAT));
        DiskCache.Factory disk = (DiskCache.Factory) field(field(field(glide, "engine"), "diskCacheProvider"), "factory");
        assertEquals(2000L * 1024 * 1024, field(disk, "diskCacheSize"));
        assertEquals(new File(ctx.getCacheDir(), "GlideImgCache"), field(disk.build(), "directory"));
    }

    // Faults in the rules these utilities rest on.

    @Test public void missingOrDamagedValuesReadBackNull() throws Exception {
        // A key never written and a raw "00ff" value that was not written through PrefsStore must
        // both read back as null rather than throw.
        assertNull(PrefsStore.getPref(ctx, "dev", "absent"));
        ctx.getSharedPreferences("dev", 0).edit().putString("bad", "00ff").commit();
        assertNull(PrefsStore.getPref(ctx, "dev", "bad"));
        System.setProperty("issue4.prop2", "{}");
        assertNull(a.a("issue4.prop2", "absent"));
        assertNull(a.a("issue4.unset", "k"));
    }

    /**
     * With external storage mounted, values written under keys k and k2 of one property must both
     * read back. A file named after the property in the .SystemConfig folder of external storage
     * must hold exactly the property's current value.
     */
    @Test public void propertyWriteKeepsEachValueAndItsFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.setProperty("issue4.prop3", "{}");
        a.a("issue4.prop3", "k", "v");
        a.a("issue4.prop3", "k2", "w");
        assertEquals(Arrays.asList("v", "w"), Arrays.asList(a.a("issue4.prop3", "k"), a.a("issue4.prop3", "k2")));
        assertEquals(System.getProperty("issue4.prop3"), read(new File(Environment.getExternalStorageDirectory(), ".SystemConfig/issue4.prop3")));
    }

    /**
     * The service throws instead of answering. fetchReport must still return within five seconds,
     * with success false and the exception's message as resultCode.
     */
    @Test public void failingReportServiceEndsTheWaitWithAFailedResult() throws Exception {
        ReportSettings s = new ReportSettings();
        s.dataReportService = req -> { throw new IllegalStateException("down"); };
        DeviceReportClient.client = s;
        long start = System.currentTimeMillis();
        ReportResult r = new DeviceReportClient().fetchReport(new ReportParams());
        assertTrue(System.currentTimeMillis() - start < 5000);
        assertFalse(r.success);
        assertEquals("down", r.resultCode);
    }

    /**
     * A log of only whitespace must be refused, even though this service would report success for
     * any text.
     */
    @Test public void blankLogIsNotSent() throws Exception {
        ReportSettings s = new ReportSettings();
        s.bugTrackService = log -> "{\"success\":true}";
        DeviceReportClient.client = s;
        assertFalse(new DeviceReportClient().collectLog(" "));
    }

    @Test(expected = IllegalArgumentException.class)
    public void urlWithoutEndpointIsRejected() throws Exception {
        new UrlRequest().buildUrl();
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    private static Object field(Object o, String name) throws Exception {
        // Walks up the class chain until some class declares the field, so inherited private
        // fields are found. NoSuchFieldException is rethrown only once Object also lacks the
        // field.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }
}
