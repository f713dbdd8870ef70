package di.managers;

import app.di2.FragmentComponentBuilder;

public final class ViewComponentEntryPoints {
    private ViewComponentEntryPoints() {
    }

    /** Entry point for the builder of the fragment-level components. */
    public interface ViewEntryPoint {
        FragmentComponentBuilder getHiltInternalFactoryFactory();
    }
}
