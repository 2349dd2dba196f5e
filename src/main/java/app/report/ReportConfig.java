/*
 * A marker interface with no methods; ReportSettings implements it.
 */
package app.report;

public interface ReportConfig {
}
