package injection;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's component holder under the name the card-action sheets' bases implement. */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
