package app.di;

/**
 * Each get() call creates a new ViewModelFactoryProvider.
 */
public final class ActivityComponentProvider implements providers.Provider {
    @Override 
    public final Object get() {
        return new factory.ViewModelFactoryProvider();
    }
}
