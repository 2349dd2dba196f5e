/*
 * Holds the report and bug-track service objects a ReportTask calls, plus one static slot for the
 * latest report result shared by all instances.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportSettings implements ReportConfig {

    public DataReportService dataReportService;
    public BugTrackMessageService bugTrackService;
    /** Set by a ReportTask on its own thread while the caller polls it. */
    public static volatile DataReportResult lastResult;
}
