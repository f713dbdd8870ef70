/*
 * Builds fragment components: Hilt calls fragment(...) and then build(), and the result combines
 * the singleton, retained and activity components with that fragment.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ActivityComponentHolder implements FragmentComponentBuilder {
    public final ActivityComponentImpl activityComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final AppComponent singletonComponent;
    /**
     * Stays null until fragment(...) is called; calling build first passes null to
     * FragmentComponentImpl.
     */
    public Fragment fragment;

    public ActivityComponentHolder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public final ActivityComponentHolder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // Every build call returns a new FragmentComponentImpl for whichever fragment was set
        // last.
        return new FragmentComponentImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent, this.fragment);
    }
}
