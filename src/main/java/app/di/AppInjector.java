package app.di;

/**
 * Application injector of the singleton component; nothing is injected into the application.
 */
public interface AppInjector {
}
