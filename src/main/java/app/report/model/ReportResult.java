/*
 * Plain public fields for a report reply; apart from success every value is a String, even
 * timeInterval.
 */
package app.report.model;

public class ReportResult {

    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String extra;
    public String drmFlag;
    public String drmMode;
    public String apseDegrade;
}
