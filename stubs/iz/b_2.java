// Stand-in for a minified Hilt name: b_2 is Hilt's dagger.hilt.internal.GeneratedComponentManager (a() is generatedComponent()).
package iz;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
