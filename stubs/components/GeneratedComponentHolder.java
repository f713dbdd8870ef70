package components;

import dagger.hilt.internal.GeneratedComponentManager;

/** A Hilt fragment that builds its component on demand, under the name the favourites' fragment bases use. */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
