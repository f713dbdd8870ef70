package di.contexts;

import app.flags.FlagSet;

public final class ContextWrapperUtils {
    private ContextWrapperUtils() {
    }

    /** Entry point for the feature flags that the component turns off. */
    public interface ContextEntryPoint {
        FlagSet getDisabledFeatureFlags();
    }

    /** Whether Hilt's fragment getContext() fix is off for this context. */
    public static boolean hasFragmentContext(android.content.Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
