/*
 * Activity-retained Hilt component created from the application component. It lazily provides one
 * ActivityRetainedLifecycle through DoubleCheck, and it hands out builders whose build() creates a
 * ViewModelComponent tied to this component and the application component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import javax.inject.Provider;

public final class SingletonComponent implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,dagger.hilt.android.components.ActivityRetainedComponent,dagger.hilt.internal.GeneratedComponent {
    public final AppComponent singletonComponent;
    public final Provider provider;
    public final SingletonComponent self;

    /**
     * The provider is wrapped in DoubleCheck, so no ActivityComponentProvider work happens until
     * it is first requested.
     */
    public SingletonComponent(AppComponent paramAppComponent) {
        singletonComponent = paramAppComponent;
        this.self = this;
        Provider lazyProvider = dagger.internal.DoubleCheck.provider(new ActivityComponentProvider());
        this.provider = lazyProvider;
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck keeps the first RetainedLifecycleImpl it gets, so every call on this
        // component returns that same object.
        return (ActivityRetainedLifecycle) provider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // The builder ignores the Activity it is given. Each build() makes a new
        // ViewModelComponent that shares this component and its application component.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelComponent(singletonComponent, self);
            }
        };
    }
}
