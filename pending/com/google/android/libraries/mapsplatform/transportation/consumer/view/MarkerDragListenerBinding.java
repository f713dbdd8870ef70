/*
 * Applies a marker drag listener, received as a plain Object, to the holder's GoogleMap, and
 * creates a MarkerDragListenerState tied to this binding. The cast runs first, so a wrong type
 * throws ClassCastException, and a map not yet set throws NullPointerException.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/** Binds marker drag listeners to the underlying map. */
final class MarkerDragListenerBinding extends MapListenerBinding {
  final GoogleMapHolder holder;

  public MarkerDragListenerBinding(GoogleMapHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void applyListener(Object listener) {
    GoogleMap map = holder.getGoogleMapOrNull();
    GoogleMap.OnMarkerDragListener dragListener = (GoogleMap.OnMarkerDragListener) listener;
    Objects.requireNonNull(map);
    map.setOnMarkerDragListener(dragListener);
  }

  @Override
  public final Object createListenerState() {
    return new MarkerDragListenerState(this);
  }
}
