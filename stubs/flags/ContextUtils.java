package flags;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Whether Hilt's fragment getContext() fix is off, under the name the favourites' fragment bases use. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isDisableGetContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
