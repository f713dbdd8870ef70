package di.managers;

import app.di2.ActivityComponentHolder;

public final class ComponentManager {
    private ComponentManager() {
    }

    /** Entry point for the builder of the fragment-level components. */
    public interface ComponentEntryPoint {
        ActivityComponentHolder fragmentComponentBuilder();
    }
}
