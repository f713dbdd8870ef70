/*
 * Dagger factory for the Application: get() hands its ContextModule to the static
 * provideApplication, which derives the Application from that module's context and passes it to
 * sa.d_2.v before returning it.
 */
package app.module;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationProvider implements Factory<Application> {
    @Override
    public Application get() {
        return provideApplication(instance);
    }

    private final ContextModule instance;

    public ApplicationProvider(ContextModule instance) {
        this.instance = instance;
    }

    public static Application provideApplication(ContextModule instance) {
        Application application = cz.a_2.a(instance.context);
        sa.d_2.v(application);
        return application;
    }
}
