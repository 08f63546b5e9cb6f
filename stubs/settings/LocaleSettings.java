// Stands in for the SDK's locale settings (named here settings.LocaleSettings): kind, flag, provider, locale.
package settings;

import java.util.Locale;

import provider.Providers;

public final class LocaleSettings {
    public final int kind;
    public final boolean flag;
    public Providers provider;
    public Locale locale;

    public LocaleSettings(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
