package managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** A Hilt fragment's component manager under the name the favourites' fragment bases use: hands off to Hilt's. */
public final class ComponentManager {
    private final FragmentComponentManager manager;

    public ComponentManager(Fragment fragment) {
        this.manager = new FragmentComponentManager(fragment);
    }

    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    public static Context unwrapActivity(Context context) {
        return FragmentComponentManager.findActivity(context);
    }

    /** The same, under the name the edit-favourite screen's base calls. */
    public static Context unwrap(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
