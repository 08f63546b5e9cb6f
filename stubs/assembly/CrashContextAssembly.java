// Stands in for the crash SDK's context assembly (named here assembly.CrashContextAssembly): adds the
// app/device header and the unique key to an event before it is recorded.
package assembly;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import app.util.PrefsHelper;

import com.bytedance.oe.t.zo;

import event.CrashEventParams;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashContextAssembly {
    public static volatile CrashContextAssembly instance;
    private final Context context;

    public CrashContextAssembly(Context context) {
        this.context = context;
    }

    public CrashEventParams assemble(zo type, CrashEventParams params) throws JSONException {
        JSONObject header = new JSONObject().put("crash_type", type.oe()).put("package", context.getPackageName())
                .put("pid", Process.myPid()).put("os_version", Build.VERSION.RELEASE).put("os_api", Build.VERSION.SDK_INT)
                .put("device_model", Build.MODEL).put("device_brand", Build.BRAND);
        try {
            header.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        params.put("header", header);
        PrefsHelper.INSTANCE.attachUniqueKey(params, params, type);
        return params;
    }
}
