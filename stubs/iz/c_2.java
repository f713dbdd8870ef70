// Stand-in for a minified Hilt name: c_2 is Hilt's dagger.hilt.internal.Preconditions (a() is checkState()).
package iz;

import dagger.hilt.internal.Preconditions;

public final class c_2 {
    private c_2() {
    }

    public static void a(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
