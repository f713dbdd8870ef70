package di.internal;

/** Marks the components that the app's generated code builds. */
public interface GeneratedComponentManager {
}
