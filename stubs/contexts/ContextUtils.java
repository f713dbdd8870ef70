// Stand-in: the name under which the decompiled Hilt base app/favourites/edit/EditFavouriteHiltBase.java knows Hilt's
// FragmentGetContextFix (hilt-android, served).
package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** Whether Hilt's fragment getContext() fix is off for this context. */
    public static boolean hasBaseContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** The same, under the name the history's favourite-actions sheet base calls. */
    public static boolean isApplicationContext(Context context) {
        return hasBaseContext(context);
    }
}
