// Stand-in: the name under which the decompiled Hilt base app/elnovia/HiltFragment.java knows Hilt's
// FragmentGetContextFix (hilt-android, served); hands on to it.
package hiltcontext;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextChecker {
    private ContextChecker() {
    }

    public static boolean isReady(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
