/*
 * Fragment-level Hilt component built by ViewModelComponent's fragment builder. It keeps the
 * application component and the activity-level ViewModelComponent. The only method it overrides
 * forwards view model factory requests to that activity component.
 */
package app.di;

public final class FragmentComponent implements ui.PageFragmentInjector,ui.TabFragmentInjector,ui.DialogInjector,com.gartatra.jiakao.module.exam.ExamEntryPoint,com.gartatra.jiakao.module.exam.ReportListEntryPoint,com.gartatra.jiakao.module.home.HomeFragmentInjector,inject.FragmentInjector,com.garvevia.base.page.PageInjector,com.garvevia.base.page.PageEntryPoint,entrypoint.GuideFragmentEntryPoint,entrypoint.LearnFragmentEntryPoint,entrypoint.ToolImageFragmentEntryPoint,app.inject.MineFragmentInjector,dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,dagger.hilt.android.components.FragmentComponent,dagger.hilt.internal.GeneratedComponent {
    public final AppComponent singletonComponent;
    public final ViewModelComponent viewModelComponent;

    public FragmentComponent(AppComponent paramAppComponent,ViewModelComponent viewModelComponent) {
        this.singletonComponent = paramAppComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Forwarding means fragments use the same view model key set and ViewModelRegistry as
        // their activity. Each call builds a new factory there.
        return viewModelComponent.getHiltInternalFactoryFactory();
    }
}
