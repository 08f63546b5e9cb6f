// Stands in for the ByteDance crash SDK's report dispatcher com.bytedance.oe.zo.oe.t.c: instance a, executor b_3.
package com.bytedance.oe.zo.oe.t;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c {
    public static volatile c a;
    public static Executor b_3;

    public c() {
        synchronized (c.class) {
            if (b_3 == null) {
                b_3 = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "crash-report");
                    t.setDaemon(true);
                    return t;
                });
            }
        }
    }
}
