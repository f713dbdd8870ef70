package managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** A Hilt fragment's component manager under the name the history's favourite-actions sheet base uses: hands off to Hilt's. */
public final class FragmentComponentManager {
    private final dagger.hilt.android.internal.managers.FragmentComponentManager manager;

    public FragmentComponentManager(Fragment fragment) {
        this.manager = new dagger.hilt.android.internal.managers.FragmentComponentManager(fragment);
    }

    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    public static Context findActivity(Context context) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);
    }
}
