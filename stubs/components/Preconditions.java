package components;

/** Hilt's state check under the name the history's favourite-actions sheet base uses (the favourites' bases call it Checks). */
public final class Preconditions {
    private Preconditions() {
    }

    public static void check(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
