// Stand-in for a minified Hilt name: ComponentHolder is Hilt's GeneratedComponentManager<Object> (a fragment that holds its component).
package injection;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
