/*
 * Activity-retained component: it links to the singleton component, hands out activity component
 * builders, and supplies a single retained lifecycle object for its own lifetime.
 */
package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ActivityRetainedComponentImpl extends ViewModelComponentBase {
    /**
     * Holds this instance so that builders created later can be given the retained component.
     */
    public final ActivityRetainedComponentImpl selfRef;
    public final AppComponent singletonComponent;
    /**
     * Wraps the supplier so that every get returns the same RetainedLifecycleImpl.
     */
    public Provider retainedProvider = null;

    public static final class ActivityRetainedSupplier<T> implements javax.inject.Provider<T> {
        @Override // javax.inject.Provider
        public final T get() {
            // Creates a new lifecycle on each call; sharing comes from the DoubleCheck wrapper in
            // the constructor.
            return (T) new RetainedLifecycleImpl();
        }
    }

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        this.selfRef = activityRetainedComponentImpl;
        this.singletonComponent = appComponent;
        ActivityRetainedSupplier activityRetainedSupplier = new ActivityRetainedSupplier<>();
        // DoubleCheck memoizes, so the supplier runs on the first get only and later calls return
        // the same lifecycle.
        this.retainedProvider = DoubleCheck.provider(Providers.asDaggerProvider(activityRetainedSupplier));
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.selfRef;
        AppComponent appComponent = this.singletonComponent;
        // Each call yields a new builder tied to this retained component and the singleton.
        return new ActivityComponentBuilder(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the memoized RetainedLifecycleImpl, created on the first call.
        return (ActivityRetainedLifecycle) this.retainedProvider.get();
    }
}
