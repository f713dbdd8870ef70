/*
 * Applies a map click listener, passed in as a plain Object, to the holder's GoogleMap, and
 * creates a MapClickListenerState tied to this binding. applyListener casts before checking the
 * map, so a wrong listener type fails with ClassCastException and a missing map with
 * NullPointerException.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/** Binds map click (tap at a location) listeners to the underlying map. */
final class MapClickListenerBinding extends MapListenerBinding {
  final GoogleMapHolder holder;

  public MapClickListenerBinding(GoogleMapHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void applyListener(Object listener) {
    GoogleMap map = holder.getGoogleMapOrNull();
    GoogleMap.OnMapClickListener mapClickListener = (GoogleMap.OnMapClickListener) listener;
    Objects.requireNonNull(map);
    map.setOnMapClickListener(mapClickListener);
  }

  @Override
  public final Object createListenerState() {
    return new MapClickListenerState(this);
  }
}
