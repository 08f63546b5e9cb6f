// Stands in for the crash SDK's I/O helper (named here util.IoUtils).
package util;

import java.io.Closeable;

public final class IoUtils {
    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
