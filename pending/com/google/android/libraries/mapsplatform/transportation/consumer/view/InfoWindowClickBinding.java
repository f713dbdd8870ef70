/*
 * Connects info-window clicks on the holder's map to an adapter: createListener builds an
 * InfoWindowClickListenerAdapter tied to this binding, and attach casts it and passes it to
 * setOnInfoWindowClickListener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class InfoWindowClickBinding extends MapListenerBinding {

  final GoogleMapHolder holder;

  public InfoWindowClickBinding(GoogleMapHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void attach(Object listenerAdapter) {
    holder
        .getMap()
        .setOnInfoWindowClickListener(
            (GoogleMap.OnInfoWindowClickListener) listenerAdapter);
  }

  @Override
  public final Object createListener() {
    return new InfoWindowClickListenerAdapter(this);
  }
}
