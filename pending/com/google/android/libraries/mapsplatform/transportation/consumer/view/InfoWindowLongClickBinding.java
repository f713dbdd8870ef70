/*
 * Connects info-window long clicks on the holder's map: createListener builds an
 * InfoWindowLongClickListenerAdapter tied to this binding, and attach casts it and passes it to
 * setOnInfoWindowLongClickListener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class InfoWindowLongClickBinding extends MapListenerBinding {

  final GoogleMapHolder holder;

  public InfoWindowLongClickBinding(GoogleMapHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void attach(Object listenerAdapter) {
    holder
        .getMap()
        .setOnInfoWindowLongClickListener(
            (GoogleMap.OnInfoWindowLongClickListener) listenerAdapter);
  }

  @Override
  public final Object createListener() {
    return new InfoWindowLongClickListenerAdapter(this);
  }
}
