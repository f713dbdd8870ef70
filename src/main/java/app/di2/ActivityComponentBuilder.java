/*
 * Builder that Hilt asks for an activity component; it carries the singleton and retained
 * components and passes them to ActivityComponentImpl.
 */
package app.di2;

import android.app.Activity;

import app.navigation7.NavigationPlaceholder;
import paymentmethods.PaymentMethodUtils;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final AppComponent singletonComponent;

    public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public final ActivityComponentImpl build() {
        // Each build creates a new ActivityComponentImpl with the shared PaymentMethodUtils
        // instance and a fresh NavigationPlaceholder.
        return new ActivityComponentImpl(this.singletonComponent, this.activityRetainedComponent, PaymentMethodUtils.INSTANCE, new NavigationPlaceholder());
    }
}
