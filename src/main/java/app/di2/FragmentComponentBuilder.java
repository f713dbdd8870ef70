/*
 * Holds only the singleton component and offers no build method.
 */
package app.di2;

public final class FragmentComponentBuilder {
    public final AppComponent singletonComponent;

    public FragmentComponentBuilder(AppComponent appComponent) {
        this.singletonComponent = appComponent;
    }
}
