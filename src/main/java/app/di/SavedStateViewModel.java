/*
 * Per-view-model Hilt component holding the SavedStateHandle and four SwitchingProviders.
 * getHiltViewModelMap keys each provider by a view model class name and wraps the map in
 * LazyClassKeyMap. There are no assisted view models, so the assisted map is empty.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class SavedStateViewModel extends ViewModelBase {
    public final SwitchingProvider switchingProvider0;
    public final SwitchingProvider switchingProvider1;
    public final SwitchingProvider switchingProvider2;
    public final SwitchingProvider switchingProvider3;
    public final SavedStateHandle savedStateHandle;

    public SavedStateViewModel(AppComponent paramAppComponent,SingletonComponent paramSingletonComponent,SavedStateHandle paramSavedStateHandle) {
        savedStateHandle = paramSavedStateHandle;
        // Provider i is the one keyed to the i-th class name in getHiltViewModelMap. Each provider
        // also gets this component and the value 1.
        switchingProvider0 = new SwitchingProvider(this, 0, 1);
        switchingProvider1 = new SwitchingProvider(this, 1, 1);
        switchingProvider2 = new SwitchingProvider(this, 2, 1);
        switchingProvider3 = new SwitchingProvider(this, 3, 1);
    }

    /**
     * View models by class name, each built by its SwitchingProvider.
     */
    @Override
    public Map getHiltViewModelMap() {
        // These four class names are the same keys ViewModelComponent lists. A view model added to
        // one list and not the other leaves the two maps out of step.
        return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider>newMapBuilder(4)
                .put("com.gartatra.jiakao.module.exam.ExamViewModel", switchingProvider0)
                .put("com.garvevia.base.page.FeedbackViewModel", switchingProvider1)
                .put("com.gartatra.jiakao.module.home.HomeViewModel", switchingProvider2)
                .put("com.gartatra.jiakao.module.exam.ReportListViewModel", switchingProvider3)
                .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
