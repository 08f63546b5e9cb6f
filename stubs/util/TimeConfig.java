// Stands in for the crash SDK's time setting (named here util.TimeConfig): holds the value applied.
package util;

public final class TimeConfig {
    public static volatile long value;

    public static void apply(long v) {
        value = v;
    }
}
