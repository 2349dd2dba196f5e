/*
 * Makes one report call on whatever thread runs it, writing success or failure into
 * ReportSettings.lastResult.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportTask implements Runnable {

    private final ReportSettings settings;
    private final DataReportRequest request;

    public ReportTask(ReportSettings settings, DataReportRequest request) {
        this.settings = settings;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // The volatile write makes the result visible to the polling thread as soon as it is
            // stored.
            ReportSettings.lastResult = settings.dataReportService.reportData(request);
        } catch (Throwable e) {
            // A failed result ends the caller's wait at once instead of after 300 s.
            DataReportResult failed = new DataReportResult();
            failed.success = false;
            // String.valueOf turns a null message into the text "null" rather than leaving
            // resultCode null.
            failed.resultCode = String.valueOf(e.getMessage());
            ReportSettings.lastResult = failed;
        }
    }
}
