package componentmanagers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** A Hilt fragment's component manager under the name the card-action sheets' bases use: hands off to Hilt's. */
public final class ComponentManager {
    private final FragmentComponentManager manager;

    public ComponentManager(Fragment fragment) {
        this.manager = new FragmentComponentManager(fragment);
    }

    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    public static Context activityOf(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
