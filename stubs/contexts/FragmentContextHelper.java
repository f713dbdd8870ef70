package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's fragment getContext() fix under the name the card-action sheets' bases use. */
public final class FragmentContextHelper {
    private FragmentContextHelper() {
    }

    /** Whether Hilt's fragment getContext() fix is off for this context. */
    public static boolean hasHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
