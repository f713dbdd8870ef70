// Stand-in: the name under which the decompiled Hilt base app/elnovia/HiltFragment.java knows Hilt's
// FragmentComponentManager (hilt-android, served): builds the fragment's component from its activity's.
package hiltmanagers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class ComponentManager extends FragmentComponentManager {
    public ComponentManager(Fragment fragment) {
        super(fragment);
    }

    /** The activity that [context] wraps. */
    public static Context getActivity(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
