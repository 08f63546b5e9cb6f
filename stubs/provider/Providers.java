// Stands in for the SDK's provider choice (named here provider.Providers), used by settings.LocaleSettings.
package provider;

public enum Providers {
    DEFAULT
}
