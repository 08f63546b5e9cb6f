/*
 * Watches the running app for an Application Not Responding state and stops after the first one it
 * handles. Each run() polls ActivityManager for a not-responding entry of this process. When one
 * appears and the configured AnrDelegate is enabled, it builds an ANR payload, preferring a
 * main-thread stack parsed from the system traces file over the snapshot from
 * PrefsHelper.buildMainStackTrace, and passes it through CrashContextAssembly before recording it
 * with CrashStore. AnrDetector supplies the context, preferences and last ANR time, and its static
 * readers do the line scanning. The stopped flag turns every later run into a no-op.
 */
package app.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util.PrefsHelper;
import assembly.CrashContextAssembly;
import crash.AnrDelegate;
import crash.CrashGlobals;
import util.IoUtils;
import util.TaskScheduler;
import util.TimeConfig;

import com.bytedance.oe.t.zo;
import com.bytedance.sdk.component.utils.bz;

import event.CrashEventParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import store.CrashStore;

public final class AnrMonitor implements Runnable {
    /**
     * Shared by every run: its context and prefs are read, and its lastAnrTime is both read and
     * written when a trace is accepted.
     */
    public final AnrDetector detector;
    /**
     * Volatile, so a value written by one thread is seen by run() on another. It turns true only
     * at the end of a run whose delegate is enabled, and after that every run returns at once.
     */
    public volatile boolean stopped = false;

    public AnrMonitor(AnrDetector detector) {
        this.detector = detector;
        File crashFile = new File("/data/anr/traces.txt");
        if (crashFile.exists()) {
            crashFile.lastModified();
        }
        TimeConfig.apply(2L);
        // The monitor is handed to TaskScheduler twice, once wrapped in a TaskRunnable and once
        // directly. run() checks stopped first, so any call after a handled ANR does nothing.
        TaskScheduler.get().schedule(4500L, new task.TaskRunnable(8, this), 1, 0L);
        TaskScheduler.get().schedule(5000L, this, 40, 5000L);
    }

    @Override
    public final void run() {
        if (!this.stopped) {
            File traceFile = new File("/data/anr/traces.txt");
            String traceFilePath;
            int traceState;
            // The file is checked once per run. traceState 200 marks it readable and is the only
            // state that allows trace parsing below; 100 leaves the snapshot as the sole payload.
            if (traceFile.exists() && traceFile.canRead()) {
                traceFilePath = "/data/anr/traces.txt";
                traceState = 200;
            } else {
                traceState = 100;
                traceFilePath = null;
            }
            AnrDetector detector = this.detector;
            JSONObject anrJson;
            try {
                // Taken before the polling, so this snapshot reflects the moment run() starts. It
                // is the fallback payload, and a failure here leaves only a parsed trace to
                // report.
                anrJson = PrefsHelper.INSTANCE.buildMainStackTrace();
            } catch (Throwable e) {
                bz.oe(e);
                anrJson = null;
            }
            // A null service skips the polling entirely and leaves errorStateInfo null.
            ActivityManager activityManager = (ActivityManager) detector.context.getSystemService(Context.ACTIVITY_SERVICE);
            // Poll up to 25 times for a process reported as not responding
            ActivityManager.ProcessErrorStateInfo errorStateInfo;
            findError:
            {
                // Up to 25 checks with 200 ms sleeps, so each run can block its thread for about 5
                // seconds. The first entry of this process that is not responding ends the search.
                if (activityManager != null) {
                    poll:
                    for (int attempt = 0; attempt < 25; attempt++) {
                        SystemClock.sleep(200L);
                        List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
                        if (processesInErrorState != null) {
                            Iterator<ActivityManager.ProcessErrorStateInfo> iterator = processesInErrorState.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    // No not-responding entry of this process in this list, so sleep and poll again.
                                    continue poll;
                                }
                                errorStateInfo = iterator.next();
                            } while (errorStateInfo.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || errorStateInfo.pid != android.os.Process.myPid());
                            break findError;
                        }
                    }
                }
                // Reached when the service is null or when all 25 attempts find no matching entry.
                errorStateInfo = null;
            }
            String processErrorInfo;
            if (errorStateInfo != null && android.os.Process.myPid() == errorStateInfo.pid) {
                // The block is plain text with one labelled field per line, for example a line of
                // the form "pid: <pid>". It is later sent as anr_info.
                String conditionLine = "condition: " + errorStateInfo.condition + "\n";
                String processNameLine = "processName: " + errorStateInfo.processName + "\n";
                String pidLine = "pid: " + errorStateInfo.pid + "\n";
                String uidLine = "uid: " + errorStateInfo.uid + "\n";
                String tagLine = "tag: " + errorStateInfo.tag + "\n";
                String shortMsgLine = "shortMsg : " + errorStateInfo.shortMsg + "\n";
                String longMsgLine = "longMsg : " + errorStateInfo.longMsg + "\n";
                processErrorInfo = "|------------- processErrorStateInfo--------------|\n" + conditionLine + processNameLine
                        + pidLine + uidLine + tagLine + shortMsgLine + longMsgLine
                        + "-----------------------end----------------------------";
            } else {
                processErrorInfo = null;
            }
            // An empty result means no ANR was seen in this run. stopped stays false, so the next
            // run polls again.
            if (!TextUtils.isEmpty(processErrorInfo)) {
                boolean enabled;
                try {
                    AnrDelegate anrDelegate = (AnrDelegate) CrashGlobals.config.anrDelegate;
                    // Returning here, or on an exception, also leaves stopped false, so the same
                    // check repeats on the next run.
                    if (anrDelegate == null) {
                        return;
                    }
                    enabled = anrDelegate.isEnabled();
                } catch (Throwable e) {
                    return;
                }
                // When the delegate is disabled, nothing is reported and stopped stays false.
                if (enabled) {
                    if (traceState == 200) {
                        int pid = android.os.Process.myPid();
                        String packageName = detector.context.getPackageName();
                        JSONObject traceAnrJson;
                        readTrace:
                        {
                            if (!TextUtils.isEmpty(traceFilePath)) {
                                File file = new File(traceFilePath);
                                if (file.exists() && file.canRead()) {
                                    parseTrace:
                                    {
                                        BufferedReader bufferedReader = null;
                                        try {
                                            bufferedReader = new BufferedReader(new FileReader(file));
                                            Pattern[] startPattern = new Pattern[]{Pattern.compile("-{5}\\spid\\s\\d+\\sat\\s\\d+-\\d+-\\d+\\s\\d{2}:\\d{2}:\\d{2}\\s-{5}")};
                                            Pattern endPattern = Pattern.compile("-{5}\\send\\s\\d+\\s-{5}");
                                            Pattern cmdLinePattern = Pattern.compile("Cmd\\sline:\\s(\\S+)");
                                            Pattern threadInfoPattern = Pattern.compile("\".+\"\\s(daemon\\s){0,1}prio=\\d+\\stid=\\d+\\s.*");
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                            // As used here, readUntilMatch returns null when no
                                            // line matches. Otherwise it returns an array whose
                                            // element 0 is the matching pattern and whose element
                                            // 1 is the matched line.
                                            Object[] groupData = AnrDetector.readUntilMatch(bufferedReader, startPattern);
                                            if (groupData == null) {
                                                break parseTrace;
                                            }
                                            // The start line has the form "----- pid <pid> at
                                            // <date> <time> -----". Splitting on single whitespace
                                            // gives the pid at index 2 and the date and time at
                                            // indexes 4 and 5.
                                            long pidFromTrace = Long.parseLong(groupData[1].toString().split("\\s")[2]);
                                            // Parsed as local time in the yyyy-MM-dd HH:mm:ss
                                            // format. A malformed number or date throws and is
                                            // caught below, so the snapshot is used instead.
                                            long traceTime = simpleDateFormat.parse(groupData[1].toString().split("\\s")[4] + " " + groupData[1].toString().split("\\s")[5]).getTime();
                                            groupData = AnrDetector.readUntilMatch(bufferedReader, cmdLinePattern);
                                            if (groupData == null) {
                                                break parseTrace;
                                            }
                                            // For a line such as "Cmd line: app.pkg" the tokens
                                            // are Cmd, line: and app.pkg, so index 2 is the
                                            // process name that is compared with the package name.
                                            String packageNameFromTrace = groupData[1].toString().split("\\s")[2];
                                            // The trace is kept only for this pid and package, and
                                            // only if it is not within 20 seconds of the last
                                            // accepted one. With lastAnrTime at T, a trace at
                                            // T+15000 ms is skipped and one at T+25000 ms is
                                            // taken. A lastAnrTime of 0 turns the time check off.
                                            if (pidFromTrace != pid || !packageNameFromTrace.equalsIgnoreCase(packageName)
                                                    || detector.lastAnrTime != 0L && Math.abs(detector.lastAnrTime - traceTime) < 20000L) {
                                                break parseTrace;
                                            }
                                            // The time is stored and persisted before the main
                                            // thread is found. So even if the search below fails,
                                            // a trace within 20 seconds of this one will be
                                            // skipped.
                                            detector.lastAnrTime = traceTime;
                                            SharedPreferences prefs = detector.prefs;
                                            if (prefs != null) {
                                                prefs.edit().putLong("trace_anr_happen_time", detector.lastAnrTime).apply();
                                            }

                                            traceAnrJson = new JSONObject();
                                            traceAnrJson.put("anrTime", traceTime);
                                            String threadName;
                                            int threadId;
                                            String stackTrace;
                                            // Walk the thread sections until the main thread's stack is found
                                            do {
                                                // Reads on until either the end marker or a thread
                                                // header. Reaching the end marker, or no match at
                                                // all, before the main thread gives up on the trace.
                                                groupData = AnrDetector.readUntilMatch(bufferedReader, endPattern, threadInfoPattern);
                                                if (groupData == null || groupData[0] != threadInfoPattern) {
                                                    break parseTrace;
                                                }
                                                threadName = "";
                                                // The greedy pattern spans from the first to the
                                                // last double quote, so for "main" prio=5 tid=1 the
                                                // name is main.
                                                Matcher m = Pattern.compile("\".+\"").matcher(groupData[1].toString());
                                                if (m.find()) {
                                                    threadName = m.group().substring(1, m.group().length() - 1);
                                                }
                                                // For tid=1 the number after the equals sign gives
                                                // 1. A missing tid sets -1, which makes the loop
                                                // read the next thread section.
                                                Matcher tidMatcher = Pattern.compile("tid=\\d+").matcher(groupData[1].toString());
                                                if (tidMatcher.find()) {
                                                    String tidText = tidMatcher.group();
                                                    threadId = Integer.parseInt(tidText.substring(tidText.indexOf("=") + 1));
                                                } else {
                                                    threadId = -1;
                                                }
                                                stackTrace = AnrDetector.readStack(bufferedReader);
                                            } while (threadId == -1 || TextUtils.isEmpty(threadName) || TextUtils.isEmpty(stackTrace)
                                                    || !threadName.equalsIgnoreCase("main"));
                                            // Reached only for a main thread section with a parsed
                                            // tid and a non-empty stack; that stack is the one
                                            // stored.
                                            traceAnrJson.put("mainStackFromTrace", stackTrace);
                                            traceAnrJson.put("thread_number", 1);
                                        } catch (Exception e) {
                                            bz.oe(e);
                                            break parseTrace;
                                        } finally {
                                            IoUtils.closeQuietly(bufferedReader);
                                        }
                                        // Only this normal exit keeps traceAnrJson. Every break
                                        // out of parseTrace, and every failed check above, falls
                                        // through to the null below and discards a partly filled
                                        // object.
                                        break readTrace;
                                    }
                                }
                            }
                            traceAnrJson = null;
                        }
                        // A trace result that was parsed and kept takes priority over the snapshot
                        // from buildMainStackTrace.
                        if (traceAnrJson != null && traceAnrJson.length() > 0) {
                            anrJson = traceAnrJson;
                        }
                    }
                    // With no payload nothing is sent, yet stopped is still set below.
                    if (anrJson != null && anrJson.length() > 0) {
                        try {
                            // These fields are added to whichever object was chosen, the parsed
                            // trace or the snapshot.
                            anrJson.put("pid", android.os.Process.myPid());
                            anrJson.put("package", detector.context.getPackageName());
                            anrJson.put("is_remote_process", 0);
                            CrashEventParams eventParams = new CrashEventParams(new JSONObject());
                            eventParams.put("data", anrJson.toString());
                            eventParams.put("is_anr", 1);
                            eventParams.put("timestamp", System.currentTimeMillis());
                            eventParams.put("event_type", "anr");
                            eventParams.put("anr_time", System.currentTimeMillis());
                            eventParams.put("crash_time", System.currentTimeMillis());
                            eventParams.put("anr_info", processErrorInfo);
                            // This exception, like any other failure in the block, is caught
                            // below. The report is dropped while the monitor still stops.
                            if (CrashContextAssembly.instance == null) {
                                throw new IllegalArgumentException("CrashContextAssembly not init");
                            }
                            CrashContextAssembly contextAssembly = CrashContextAssembly.instance;
                            zo crashType = zo.ANR;
                            // The assembled params, not eventParams, are what is passed on below.
                            CrashEventParams assembledParams = contextAssembly.assemble(crashType, eventParams);
                            CrashStore.record(detector.context, crashType.oe(), null);
                            com.bytedance.oe.t.lc.b.a().b(assembledParams.json);
                            for (Object listener : (CopyOnWriteArrayList) CrashGlobals.config.listeners) {
                                zo launchType = zo.LAUNCH;
                            }
                        } catch (Throwable e) {
                            Context context = CrashGlobals.context;
                        }
                    }
                    // Set once an ANR is seen with the delegate enabled, whether or not a report
                    // was sent, so each monitor handles at most one ANR.
                    this.stopped = true;
                }
            }
        }
    }
}
