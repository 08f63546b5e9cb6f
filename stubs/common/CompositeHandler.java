// Stands in for the crash SDK's init holder (named here common.CompositeHandler, kind 0): keeps the app
// context and the init config.
package common;

import android.content.Context;

public final class CompositeHandler {
    public final int kind;
    public volatile Context context;
    public volatile Object config;

    public CompositeHandler(int kind) {
        this.kind = kind;
    }
}
