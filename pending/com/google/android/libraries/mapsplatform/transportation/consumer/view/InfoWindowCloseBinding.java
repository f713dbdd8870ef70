/*
 * Connects info-window close events on the holder's map: createListener builds an
 * InfoWindowCloseListenerAdapter tied to this binding, and attach casts it and passes it to
 * setOnInfoWindowCloseListener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class InfoWindowCloseBinding extends MapListenerBinding {

  final GoogleMapHolder holder;

  public InfoWindowCloseBinding(GoogleMapHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void attach(Object listenerAdapter) {
    holder
        .getMap()
        .setOnInfoWindowCloseListener((GoogleMap.OnInfoWindowCloseListener) listenerAdapter);
  }

  @Override
  public final Object createListener() {
    return new InfoWindowCloseListenerAdapter(this);
  }
}
