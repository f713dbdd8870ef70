/*
 * Holds one entry-point interface that merges two inherited entry points and supplies one of their
 * methods by default.
 */
package di.managers;

import app.di2.SingletonHolder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public final class ServiceComponentEntryPoints {
    private ServiceComponentEntryPoints() {
    }

    /** Entry point for the builders of the activity-retained and the service components. */
    public interface ServiceEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        SingletonHolder getActivityRetainedComponentBuilder();

        /**
         * Answers the inherited retainedComponentBuilder with getActivityRetainedComponentBuilder,
         * so an implementation supplies only the latter.
         */
        @Override
        default SingletonHolder retainedComponentBuilder() {
            return getActivityRetainedComponentBuilder();
        }
    }
}
