/*
 * Memberless abstract base that combines the Hilt view model factory entry point with the
 * component interfaces; SavedStateViewModel extends it.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {}
