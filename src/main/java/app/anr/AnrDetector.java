package app.anr;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.PrefsHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * State of the ANR monitor (context, time of the last reported trace, the preferences it is kept in)
 * and the readers that walk /data/anr/traces.txt.
 */
public final class AnrDetector {
    public final Context context;
    public long lastAnrTime;
    public final SharedPreferences prefs;

    public AnrDetector(Context context) {
        this.context = context;
        this.prefs = PrefsHelper.INSTANCE.getDefaultPreferences(context);
        // Stays 0 when no time was ever saved under this key.
        this.lastAnrTime = prefs.getLong("trace_anr_happen_time", 0L);
    }

    /** Reads lines until one matches a pattern; returns {that pattern, the line}, or null at the end. */
    public static Object[] readUntilMatch(BufferedReader reader, Pattern... patterns) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            for (Pattern pattern : patterns) {
                // matches() needs the whole line to match. Patterns are tried in the given order,
                // so when several match, the earlier one is returned.
                if (pattern.matcher(line).matches()) {
                    return new Object[]{pattern, line};
                }
            }
        }
        // Also null when no patterns are given, after the whole reader has been read.
        return null;
    }

    /** Reads one thread's stack lines, up to the blank line that ends its section. */
    public static String readStack(BufferedReader reader) throws IOException {
        StringBuilder stack = new StringBuilder();
        String line;
        // A whitespace-only line also ends the section. That line is consumed but not appended,
        // and each kept line ends in '\n'.
        while ((line = reader.readLine()) != null && line.trim().length() > 0) {
            stack.append(line).append('\n');
        }
        return stack.toString();
    }
}
