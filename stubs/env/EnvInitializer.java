// Stands in for the crash/APM SDK's environment setup (named here env.EnvInitializer): hands the app
// context to the crash and monitor state and makes the crash context assembly.
package env;

import android.content.Context;

import assembly.CrashContextAssembly;
import crash.CrashGlobals;
import monitor.MonitorContext;

public final class EnvInitializer {
    public static void init(Context context) {
        CrashGlobals.context = context;
        MonitorContext.context = context;
        CrashContextAssembly.instance = new CrashContextAssembly(context);
    }
}
