/*
 * Reports the path of one finished log file to an error sink and prunes the log directory.
 * rotateLogs lists the directory, sorts the file names, sets aside a file named for the current
 * day, sends the last remaining name's path as JSON, and then deletes files from the front of the
 * sorted list. If the upload returns false, the delete count drops by one, so the reported file
 * survives. Each call holds the instance's lock, so two rotations of one LogRotator never overlap.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogRotator
{
    public File logDir = null;
    public ErrorSink reporter = null;

    // Reports the newest finished log to reporter, then deletes all older logs
    // and, if reporting succeeded, that log as well.
    public static void rotateLogs(LogRotator lr) throws JSONException
    {
        synchronized (lr)
        {
            if (lr.logDir != null && lr.logDir.exists() && lr.logDir.isDirectory())
            {
                final String[] l = lr.logDir.list();
                // An empty directory is left untouched.
                if (l.length != 0)
                {
                    final ArrayList<String> logfiles = new ArrayList<>();
                    for (String logfile : l)
                        logfiles.add(logfile);
                    // Names are sorted as plain strings, so the file taken as current is the last
                    // name in that order, and deletion always starts from the first.
                    Collections.sort(logfiles);

                    // Skip today's log.
                    String currentLogFilename = logfiles.get(logfiles.size() - 1);
                    // This is the number of files to delete from the front. With three files, the
                    // last named for today, it becomes 2; a failed upload cuts it to 1, so only
                    // the first file is deleted.
                    int numLogsToRotate = logfiles.size();
                    final String formattedDate = new SimpleDateFormat("yyyyMMdd")
                        .format(Calendar.getInstance().getTime()) + ".log";
                    if (currentLogFilename.equals(formattedDate))
                    {
                        if (logfiles.size() >= 2)
                        {
                            currentLogFilename = logfiles.get(logfiles.size() - 2);
                            --numLogsToRotate;
                        }
                        else // logfiles.size() < 2
                            return;
                    }

                    final String logfilepath = Router.resolvePath(lr.logDir.getAbsolutePath(), currentLogFilename);
                    // Report the log's path; the log is deleted only if that succeeds.
                    String json = "";
                    try
                    {
                        final JSONObject obj = new JSONObject();
                        obj.put("type", "id");
                        obj.put("error", logfilepath);
                        json = obj.toString();
                    }
                    catch (Exception e) { json = ""; }
                    if (!((UploadErrorSink)lr.reporter).upload(json))
                        --numLogsToRotate; // sending failed, keep this log and delete only older ones
                    for (int i = 0; i < numLogsToRotate; ++i)
                        new File(lr.logDir, logfiles.get(i)).delete();
                }
            }
        }
    }
    
    public LogRotator(String dir, ErrorSink es)
    {
        logDir = new File(dir);
        reporter = es;
    }
}
