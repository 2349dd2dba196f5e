/*
 * Plain field bag of the values sent with a report, including a map of device data.
 */
package app.report.model;

import java.util.Map;

public class ReportParams {

    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}
