// Stand-in for a minified Hilt name: a_2 is Hilt's dagger.hilt.android.flags.FragmentGetContextFix (a() is isFragmentGetContextFixDisabled()).
package bz;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
