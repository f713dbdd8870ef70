// Stand-in for a minified Hilt name: InjectingContextWrapper is Hilt's fragment context wrapper
// (ViewComponentManager.FragmentContextWrapper, which only Hilt may build: made by FragmentComponentManager.createContextWrapper).
package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class InjectingContextWrapper extends ContextWrapper {
    public InjectingContextWrapper(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public InjectingContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
