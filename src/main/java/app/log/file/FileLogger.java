/*
 * Appends text entries to one log file under a shared directory and restarts the file when it
 * would grow past a size limit. logException turns a throwable's stack trace into a single message
 * and hands it to writeLog, which builds one line from the static prefix and the messages, then
 * writes it. The three static fields are shared configuration, and writeLog writes nothing unless
 * both logFileName and logPrefix are non-blank.
 */
package app.log.file;

import com.alipay.sdk.app.PayResultActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 将日志输出到文件.
 * 
 */
public final class FileLogger {

    /**
     * Directory for the log file; if it is absent, it is created with any missing parents on each
     * write.
     */
    public static String logDir = "";
    public static String logPrefix = "";
    public static String logFileName = "";

    /**
     * 打印异常日志.
     * 
     * @param ex
     *            传入的异常
     */
    public synchronized static void logException(Throwable ex) {
        List<String> msgs = new ArrayList<String>();
        // A null throwable still produces an entry with an empty message, so the line is just the
        // prefix followed by ", ".
        String eStr = "";
        if (ex != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            eStr = sw.toString();
        }
        msgs.add(eStr);
        writeLog(msgs);
    }


    /**
     * 打印日志.
     * 
     * @param msgs
     *            输出的信息
     */
    public synchronized static void writeLog(List<String> msgs) {
        if (!PayResultActivity.Helpers.isBlank(logFileName) && !PayResultActivity.Helpers.isBlank(logPrefix)) {
            // The line is the prefix, then ", " before each message in order, then a newline;
            // prefix "P" with messages "a" and "b" gives "P, a, b".
            StringBuffer sb = new StringBuffer();
            sb.append(logPrefix);

            for (String msg : msgs) {
                sb.append(", " + msg);
            }
            sb.append("\n");

            try {
                File f = new File(logDir);
                if (!f.exists()) {
                    f.mkdirs();
                }

                FileWriter fw = null;
                f = new File(logDir, logFileName);
                if (!f.exists()) {
                    f.createNewFile();
                }

                // 检测是否超过50KB，如果超过则重新输出
                long fileLength = f.length();

                // The limit is 51200; a 51000-byte file plus a 300-character entry gives 51300, so
                // the file is overwritten with only the new entry.
                if (fileLength + sb.length() <= 1024 * 50) {
                    fw = new FileWriter(f, true);
                } else {
                    fw = new FileWriter(f);
                }

                try {
                    fw.write(sb.toString());
                    fw.flush();
                } finally {
                    fw.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
