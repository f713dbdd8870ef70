// Stand-in for a minified Hilt name: FragmentComponentProvider is Hilt's FragmentComponentManager (getComponent() is generatedComponent()).
package managers;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class FragmentComponentProvider extends FragmentComponentManager {
    public FragmentComponentProvider(Fragment fragment) {
        super(fragment);
    }

    public Object getComponent() {
        return generatedComponent();
    }
}
