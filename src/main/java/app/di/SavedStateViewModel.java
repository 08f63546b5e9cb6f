package app.di;

import androidx.lifecycle.SavedStateHandle;

/**
 * Holds the SavedStateHandle and four SwitchingProviders, one each for ids 0 to 3.
 */
public final class SavedStateViewModel extends ViewModelBase {
    public final SwitchingProvider switchingProvider0;
    public final SwitchingProvider switchingProvider1;
    public final SwitchingProvider switchingProvider2;
    public final SwitchingProvider switchingProvider3;
    public final SavedStateHandle savedStateHandle;

    /**
     * paramAppComponent and paramSingletonComponent are accepted but not stored here.
     */
    public SavedStateViewModel(AppComponent paramAppComponent,SingletonComponent paramSingletonComponent,SavedStateHandle paramSavedStateHandle) {
        savedStateHandle = paramSavedStateHandle;
        // The second argument is the id that selects what the provider builds; every provider is
        // created with 1 as the third argument.
        switchingProvider0 = new SwitchingProvider(this, 0, 1);
        switchingProvider1 = new SwitchingProvider(this, 1, 1);
        switchingProvider2 = new SwitchingProvider(this, 2, 1);
        switchingProvider3 = new SwitchingProvider(this, 3, 1);
    }

}
