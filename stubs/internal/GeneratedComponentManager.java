// Stand-in: the name under which the decompiled Hilt bases app/favourites/edit/EditFavouriteHiltBase.java (and the
// history's cancellation bases) know Hilt's dagger.hilt.internal.GeneratedComponentManager (hilt-android, served).
package internal;

public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
