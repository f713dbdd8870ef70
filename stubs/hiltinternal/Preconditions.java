// Stand-in: the name under which the decompiled Hilt base app/elnovia/HiltFragment.java knows Hilt's
// dagger.hilt.internal.Preconditions (hilt-android, served); hands the check on to it.
package hiltinternal;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
