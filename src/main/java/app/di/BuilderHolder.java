/*
 * Gathers the two inputs a ViewModel component needs, a SavedStateHandle and a ViewModelLifecycle,
 * and then builds a ViewModelComponent that shares the given application and activity-retained
 * components. Each setter rejects null at once and returns the same holder for chaining. build()
 * passes only the handle on, while the lifecycle is required but stays here.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class BuilderHolder implements ViewModelComponentBuilder {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public BuilderHolder(
            AppComponent appComponent,
            ActivityComponent activityComponent
    ) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public BuilderHolder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public BuilderHolder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Each check throws if its value was never set, naming the missing class.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent(appComponent, activityComponent, savedStateHandle);
    }
}
