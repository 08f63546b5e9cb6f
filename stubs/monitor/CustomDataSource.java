// Stands in for the APM SDK's custom data callback (decompiled as monitor.CustomDataSource).
package monitor;

import java.util.Map;

public interface CustomDataSource {
    Map<String, Object> getCustomData();
}
