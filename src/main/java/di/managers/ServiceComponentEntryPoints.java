package di.managers;

import app.di2.SingletonHolder;

public final class ServiceComponentEntryPoints {
    private ServiceComponentEntryPoints() {
    }

    /** Entry point for the builder of the activity-retained components. */
    public interface ServiceEntryPoint {
        SingletonHolder getActivityRetainedComponentBuilder();
    }
}
