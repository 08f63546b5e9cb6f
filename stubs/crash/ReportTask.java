// Stands in for the crash SDK's exception-report job (named here crash.ReportTask): records the log as an event.
package crash;

import com.bytedance.oe.t.lc.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTask implements Runnable {
    private final String log;

    public ReportTask(String log) {
        this.log = log;
    }

    @Override public void run() {
        try {
            b.a().b(new JSONObject().put("event_type", "exception").put("data", log)
                    .put("timestamp", System.currentTimeMillis()));
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.bz.oe(e);
        }
    }
}
