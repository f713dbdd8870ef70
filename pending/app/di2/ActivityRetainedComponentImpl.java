package app.di2;

import di.providers.ProviderOf;
import di.providers.Providers;
import di.providers.SupplierAdapter;
import di.inject.Provider;
import di.retained.ActivityRetainedComponent;
import di.lifecycle.ViewModelLifecycle;

public final class ActivityRetainedComponentImpl extends ViewModelComponentBase {
    public final ActivityRetainedComponentImpl selfRef;
    public final AppComponent singletonComponent;
    public ProviderOf retainedProvider = null;

    public static final class ActivityRetainedSupplier<T> implements Provider<T> {
        @Override // di.inject.Provider
        public final T get() {
            return (T) new ViewModelLifecycle();
        }
    }

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        this.selfRef = activityRetainedComponentImpl;
        this.singletonComponent = appComponent;
        ActivityRetainedSupplier activityRetainedSupplier = new ActivityRetainedSupplier<>();
        this.retainedProvider = Providers.memoize(new SupplierAdapter(activityRetainedSupplier));
    }

    @Override
    public final ActivityComponentBuilder getActivityComponentBuilder() {
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.selfRef;
        AppComponent appComponent = this.singletonComponent;
        return new ActivityComponentBuilder(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public final ActivityRetainedComponent getRetainedComponent() {
        return (ActivityRetainedComponent) this.retainedProvider.get();
    }
}
