// Stand-in: the name under which the decompiled Hilt base app/favourites/edit/EditFavouriteHiltBase.java knows Hilt's
// ViewComponentManager.FragmentContextWrapper (hilt-android, served; only Hilt may build it): the fragment's context,
// wrapping the one FragmentComponentManager.createContextWrapper makes.
package managers;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class ContextWrapper extends android.content.ContextWrapper {
    public ContextWrapper(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public ContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
