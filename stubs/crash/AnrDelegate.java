// Stands in for the crash SDK's ANR switch (decompiled as crash.AnrDelegate): says whether ANRs are reported.
package crash;

public interface AnrDelegate {
    boolean isEnabled();
}
