// Stand-in for a minified Hilt name: iz.b_2 is Hilt's dagger.hilt.internal.GeneratedComponentManager (a() is generatedComponent()).
package iz;

public interface b_2 {
    Object a();
}
