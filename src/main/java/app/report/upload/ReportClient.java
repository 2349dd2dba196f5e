/*
 * Contract for fetching a report result and sending a log, each able to fail with a checked
 * exception.
 */
package app.report.upload;

import org.json.JSONException;

import app.report.model.ReportParams;
import app.report.model.ReportResult;

public interface ReportClient {

    ReportResult fetchReport(ReportParams params) throws InterruptedException;

    boolean collectLog(String log) throws JSONException;
}
