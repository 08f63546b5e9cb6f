// Stands in for the SDK's provider choice (decompiled as provider.Providers), used by settings.LocaleSettings.
package provider;

public enum Providers {
    DEFAULT
}
