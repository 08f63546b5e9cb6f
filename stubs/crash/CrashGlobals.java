// Stands in for the crash SDK's global state (named here crash.CrashGlobals): config and app context.
package crash;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashGlobals {
    public static final Config config = new Config();
    public static volatile Context context;

    public static final class Config {
        /** An {@link AnrDelegate}; ANRs are not reported while it is null. */
        public volatile Object anrDelegate;
        public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    }
}
