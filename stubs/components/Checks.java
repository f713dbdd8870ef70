package components;

/** Hilt's state check under the name the favourites' fragment bases use. */
public final class Checks {
    private Checks() {
    }

    public static void check(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
