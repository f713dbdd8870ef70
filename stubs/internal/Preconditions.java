// Stand-in: the name under which the decompiled Hilt base app/favourites/edit/EditFavouriteHiltBase.java knows Hilt's
// dagger.hilt.internal.Preconditions (hilt-android, served); hands the check on to it.
package internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
