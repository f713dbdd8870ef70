/*
 * Builder Hilt uses for each ViewModel component; build returns a ViewModelMapFactory for the
 * singleton and retained components.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final AppComponent singletonComponent;

    public ViewModelComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // The handle is ignored, so the ViewModels built here cannot receive a SavedStateHandle.
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // The ViewModel lifecycle is likewise not stored or passed on.
        return this;
    }

    @Override
    public final ViewModelMapFactory build() {
        // Each build makes a new map factory with its own providers.
        return new ViewModelMapFactory(this.singletonComponent, this.activityRetainedComponent);
    }
}
