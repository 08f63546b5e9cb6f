package app.di;

/**
 * Each get() call creates a new RetainedLifecycleImpl.
 */
public final class ActivityComponentProvider implements javax.inject.Provider {
    @Override 
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
