package components;

/** Hilt's component holder under the name the history's favourite-actions sheet base implements: Hilt's own, so that its
 * entry points (the fragment's view-model factory) find the fragment's component. */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
