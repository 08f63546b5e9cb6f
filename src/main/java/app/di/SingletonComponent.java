package app.di;

public final class SingletonComponent implements dagger.hilt.android.internal.managers.a_2,dagger.hilt.android.internal.managers.f,component.Component {
    public final AppComponent singletonComponent;
    public final providers.Provider provider;
    public final SingletonComponent self;

    /**
     * The provider is wrapped in LazyProvider, so no ActivityComponentProvider work happens until
     * it is first requested.
     */
    public SingletonComponent(AppComponent paramAppComponent) {
        singletonComponent = paramAppComponent;
        this.self = this;
        providers.Provider lazyProvider = providers.LazyProvider.of(new ActivityComponentProvider());
        this.provider = lazyProvider;
    }
}
