// Stands in for the ADSuyi ad SDK's error report.
package cn.admobiletop.adsuyi.ad.error;

public class ADSuyiError {
    private final String error;

    public ADSuyiError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
