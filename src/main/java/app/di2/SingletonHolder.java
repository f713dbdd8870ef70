/*
 * Retained component builder: build creates an ActivityRetainedComponentImpl from the stored
 * singleton component.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class SingletonHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonComponent;

    public SingletonHolder(AppComponent appComponent) {
        this.singletonComponent = appComponent;
    }

    @Override
    public final SingletonHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // The SavedStateHandleHolder is not kept; the retained component does not receive it.
        return this;
    }

    @Override
    public final ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(this.singletonComponent);
    }
}
