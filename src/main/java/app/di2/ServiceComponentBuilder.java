/*
 * Implements Hilt's service component builder: service() ignores the given Service and returns
 * this builder, and build() wraps the stored AppComponent in a new MessagingServiceInjector on
 * each call.
 */
package app.di2;

import android.app.Service;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent singletonComponent;

    public ServiceComponentBuilder(AppComponent appComponent) {
        this.singletonComponent = appComponent;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public final MessagingServiceInjector build() {
        return new MessagingServiceInjector(this.singletonComponent);
    }
}
