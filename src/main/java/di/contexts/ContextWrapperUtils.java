package di.contexts;

import app.flags.FlagSet;

public final class ContextWrapperUtils {
    private ContextWrapperUtils() {
    }

    /** Entry point for the feature flags that the component turns off. */
    public interface ContextEntryPoint {
        FlagSet getDisabledFeatureFlags();
    }
}
