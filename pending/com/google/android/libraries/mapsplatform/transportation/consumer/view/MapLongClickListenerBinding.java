/*
 * Applies a map long click listener, received as a plain Object, to the holder's GoogleMap, and
 * creates a MapLongClickListenerState tied to this binding. The cast comes before the map check,
 * so a wrong type throws ClassCastException and a map not yet set throws NullPointerException.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/** Binds map long click listeners to the underlying map. */
final class MapLongClickListenerBinding extends MapListenerBinding {
  final GoogleMapHolder holder;

  public MapLongClickListenerBinding(GoogleMapHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void applyListener(Object listener) {
    GoogleMap map = holder.getGoogleMapOrNull();
    GoogleMap.OnMapLongClickListener longClickListener =
        (GoogleMap.OnMapLongClickListener) listener;
    Objects.requireNonNull(map);
    map.setOnMapLongClickListener(longClickListener);
  }

  @Override
  public final Object createListenerState() {
    return new MapLongClickListenerState(this);
  }
}
