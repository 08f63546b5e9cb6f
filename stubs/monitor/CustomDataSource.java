// Stands in for the APM SDK's custom data callback (named here monitor.CustomDataSource).
package monitor;

import java.util.Map;

public interface CustomDataSource {
    Map<String, Object> getCustomData();
}
