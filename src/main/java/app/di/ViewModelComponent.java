/*
 * Activity-level Hilt component created by SingletonComponent's builder from the application
 * component and that retained component. It supplies the view model factory inputs, which are a
 * map of Hilt view model class names plus a ViewModelRegistry. It also supplies a fragment
 * builder, and the fragment components it builds forward their factory requests back here.
 */
package app.di;

import com.garvevia.base.base.BaseActivityInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ViewModelComponent implements inject.ActivityInjector,inject.HostInjector,BaseActivityInjector,DefaultViewModelFactories.ActivityEntryPoint,dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,dagger.hilt.android.components.ActivityComponent,dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    /**
     * retainedComponent is passed to each ViewModelRegistry built below.
     */
    public final SingletonComponent retainedComponent;
    public final ViewModelComponent self;

    public ViewModelComponent(AppComponent paramAppComponent, SingletonComponent paramSingletonComponent) {
        appComponent = paramAppComponent;
        retainedComponent = paramSingletonComponent;
        self = this;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Class names of the view models that are provided through Hilt
        MapBuilder<String, Boolean> mapBuilder = MapBuilder.newMapBuilder(17);
        // Every value is TRUE, so only the key set carries information.
        Boolean trueValue = Boolean.TRUE;
        // Entries are inserted in order into the builder's LinkedHashMap, so the map keeps the
        // order in which they were put.
        MapBuilder<String, Boolean> entries = mapBuilder;
        // The same four names key SavedStateViewModel's provider map; change both lists together
        // when adding or removing a view model.
        entries.put("com.gartatra.jiakao.module.exam.ExamViewModel", trueValue);
        entries.put("com.garvevia.base.page.FeedbackViewModel", trueValue);
        entries.put("com.gartatra.jiakao.module.home.HomeViewModel", trueValue);
        entries.put("com.gartatra.jiakao.module.exam.ReportListViewModel", trueValue);
        Map<String, Boolean> paramMap = entries.build();
        // Each call builds a fresh key map and a new ViewModelRegistry(5, ...) from the two stored
        // components. So callers, including FragmentComponent, get a new factory object every
        // time.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(paramMap),new registry.ViewModelRegistry(5,appComponent,retainedComponent));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The Fragment argument is ignored. Each build() returns a new FragmentComponent holding
        // the application component and this activity component.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponent(appComponent, self);
            }
        };
    }

    // No fields are injected into these activities.
    @Override
    public final void injectMainActivity(com.gartatra.jiakao.module.main.MainActivity activity) {}

    @Override
    public final void injectSplashActivity(com.gartatra.jiakao.module.main.SplashActivity activity) {}

    @Override
    public final void injectFragmentAttachActivity(com.garvevia.base.base.FragmentAttachActivity activity) {}
}
