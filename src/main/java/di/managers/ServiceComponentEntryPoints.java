package di.managers;

import app.di2.SingletonHolder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

public final class ServiceComponentEntryPoints {
    private ServiceComponentEntryPoints() {
    }

    /** Entry point for the builder of the activity-retained components. */
    public interface ServiceEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        SingletonHolder getActivityRetainedComponentBuilder();

        @Override
        default SingletonHolder retainedComponentBuilder() {
            return getActivityRetainedComponentBuilder();
        }
    }
}
