// Stand-in for a minified Hilt name: Checks is Hilt's dagger.hilt.internal.Preconditions.
package injection;

import dagger.hilt.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
