/*
 * Collects the inputs for one view-model component and turns them into a SavedStateViewModel. The
 * constructor fixes the app and singleton components. Each setter stores its value and returns
 * this, so calls can be chained. build passes on whatever handle is stored at that moment, so
 * savedStateHandle has to be set first or the view model gets null.
 */
package registry;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.SavedStateViewModel;
import app.di.SingletonComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component: HiltViewModelFactory sets the SavedStateHandle of the view
 * model being created, then builds a SavedStateViewModel from it.
 */
public final class ViewModelRegistry implements ViewModelComponentBuilder {
    public final int kind;
    public final AppComponent appComponent;
    public final SingletonComponent retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelRegistry(int kind, AppComponent appComponent, SingletonComponent retainedComponent) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelRegistry savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelRegistry viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public SavedStateViewModel build() {
        // The handle is read when build runs, so if the setter was called more than once, the last
        // value set is the one used.
        return new SavedStateViewModel(appComponent, retainedComponent, savedStateHandle);
    }
}
