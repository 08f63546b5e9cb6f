package app.di;

import com.garvevia.base.base.BaseActivityInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activity-level component. It builds the ViewModel factory from the app component and the
 * retained component.
 */
public final class ViewModelComponent implements inject.ActivityInjector,inject.HostInjector,BaseActivityInjector,factory.ActivityFactoryEntryPoint,dagger.hilt.android.internal.managers.i_2,component.Component {
    public final AppComponent appComponent;
    public final SingletonComponent retainedComponent;
    /**
     * Holds a reference to itself in the same way SingletonComponent does.
     */
    public final ViewModelComponent self;

    public ViewModelComponent(AppComponent paramAppComponent, SingletonComponent paramSingletonComponent) {
        appComponent = paramAppComponent;
        retainedComponent = paramSingletonComponent;
        self = this;
    }

    public final factory.ViewModelFactoryBuilder getViewModelFactoryBuilder() {
        // Class names of the view models that are provided through Hilt
        app.anr.KeyMapHolder mapBuilder = new app.anr.KeyMapHolder(17);
        Boolean trueValue = Boolean.TRUE;
        // Entries are inserted in order into the holder's LinkedHashMap, so the map keeps the
        // order in which they were put.
        Map entries = (LinkedHashMap)mapBuilder.entries;
        entries.put("com.gartatra.jiakao.module.exam.ExamViewModel", trueValue);
        entries.put("com.garvevia.base.page.FeedbackViewModel", trueValue);
        entries.put("com.gartatra.jiakao.module.home.HomeViewModel", trueValue);
        entries.put("com.gartatra.jiakao.module.exam.ReportListViewModel", trueValue);
        // An empty map is replaced by the shared immutable empty map, and a non-empty one is
        // exposed read-only, so no caller can change the set of names.
        Map paramMap = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
        // The registry is built with 5, the same value for every factory built here.
        return new factory.ViewModelFactoryBuilder(new providers.ViewModelMapProvider(paramMap),new registry.ViewModelRegistry(5,appComponent,retainedComponent));
    }
}
