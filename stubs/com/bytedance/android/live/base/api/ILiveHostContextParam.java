// Stands in for the ByteDance live SDK's host parameters com.bytedance.android.live.base.api.ILiveHostContextParam.
package com.bytedance.android.live.base.api;

import java.util.HashMap;

public interface ILiveHostContextParam {
    class Builder {
        public final HashMap<String, String> hostInitExtra = new HashMap<>();

        public Builder addHostInitExtra(HashMap<String, String> extra) {
            hostInitExtra.putAll(extra);
            return this;
        }
    }
}
