// Stands in for the crash SDK's ANR switch (named here crash.AnrDelegate): says whether ANRs are reported.
package crash;

public interface AnrDelegate {
    boolean isEnabled();
}
