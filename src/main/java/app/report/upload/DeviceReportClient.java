/*
 * Sends device identity data to a report service and maps the reply into a ReportResult;
 * separately, it submits log text to a bug-tracking service. Both methods cast the static client
 * field to ReportSettings, so that field must hold such an instance before either is called.
 * fetchReport hands the request to a ReportTask on a new thread, then polls the static
 * ReportSettings.lastResult that the task is expected to fill, and blocks the caller while it
 * waits.
 */
package app.report.upload;

import com.alipay.sdk.app.PayResultActivity;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportConfig;
import app.report.ReportSettings;
import app.report.ReportTask;
import app.report.model.ReportParams;
import app.report.model.ReportResult;

/**
 * 默认的Report调用实现
 *
 */
public class DeviceReportClient implements ReportClient {

    public static ReportClient instance;

    public static ReportConfig client;

    @Override
    public ReportResult fetchReport(ReportParams params) throws InterruptedException {
        // 1. 构造DataReportRequest
        DataReportRequest request = new DataReportRequest();
        request.os = params.os;
        request.rpcVersion = params.rpcVersion;
        request.bizType = "1";

        request.bizData = new HashMap<>();
        request.bizData.put("apdid", params.apdid);
        request.bizData.put("apdidToken", params.apdidToken);
        request.bizData.put("umidToken", params.umidToken);
        request.bizData.put("dynamicKey", params.dynamicKey);

        request.deviceData = params.deviceData;

        // 2. 在后台线程上报，并等待结果
        ReportSettings settings = (ReportSettings) client;
        DataReportResult result;
        if (request == null) {
            result = null;
        } else {
            if (settings.dataReportService != null) {
                // Clearing the shared result first lets the loop below tell a fresh reply from one
                // left by an earlier call.
                ReportSettings.lastResult = null;
                new Thread(new ReportTask(settings, request)).start();
                // 每50毫秒检查一次结果，最多等待300秒
                for (int i = 300000; ReportSettings.lastResult == null && i >= 0; i -= 50) {
                    Thread.sleep(50L);
                }
            }
            // When dataReportService is null, no task runs and no wait happens, so this reads
            // whatever lastResult already holds.
            result = ReportSettings.lastResult;
        }

        // 3. 构造Response
        ReportResult ret = new ReportResult();
        if (result == null) {
            // If no reply arrives before the wait ends, the method returns null rather than an
            // empty ReportResult.
            return null;
        } else {
            ret.success = result.success;
            ret.resultCode = result.resultCode;
            Map<String, String> valueStr = result.resultData;
            if (valueStr != null){
                ret.apdid = valueStr.get("apdid");
                ret.apdidToken = valueStr.get("apdidToken");
                ret.dynamicKey = valueStr.get("dynamicKey");
                ret.timeInterval = valueStr.get("timeInterval");
                ret.webrtcUrl = valueStr.get("webrtcUrl");
                ret.extra = "";
                // 获取返回的drm开关(参数名称: drmSwitch)
                String drmSwitch = valueStr.get("drmSwitch");

                if(PayResultActivity.Helpers.isNotBlank(drmSwitch)) {
                    if(drmSwitch.length() > 0) {
                        // Only positions 0 and 2 of drmSwitch are used: for "1x0", drmFlag is "1"
                        // and drmMode is "0", while a two-character value sets only drmFlag.
                        ret.drmFlag = "" + drmSwitch.charAt(0);
                    }

                    if(drmSwitch.length() >= 3) {
                        ret.drmMode = "" + drmSwitch.charAt(2);
                    }

                }
                //解析降级开关
                if(valueStr.containsKey("apse_degrade")){
                    // apseDegrade is assigned only when the key is present, so a missing key keeps
                    // the field's default value.
                    ret.apseDegrade = valueStr.get("apse_degrade");
                }
            }
        }
        return ret;
    }

    @Override
    public boolean collectLog(String log) throws JSONException {
        ReportSettings settings = (ReportSettings) client;
        // Returns false when the log is blank, no service is set, the call throws, or the reply is
        // blank; otherwise the reply's "success" field decides.
        boolean bo = false;
        if (!PayResultActivity.Helpers.isBlank(log)) {
            BugTrackMessageService service = settings.bugTrackService;
            if (service != null) {
                String rsp = null;
                try {
                    rsp = service.logCollect(PayResultActivity.Helpers.prepareLog(log));
                } catch (Throwable e) {
                    rsp = null;
                }
                if (!PayResultActivity.Helpers.isBlank(rsp)) {
                    JSONObject obj = new JSONObject(rsp);
                    bo = (Boolean) obj.get("success");
                }
            }
        }
        return bo;
    }
}
