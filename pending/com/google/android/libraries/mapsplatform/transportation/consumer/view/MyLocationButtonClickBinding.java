/*
 * Connects clicks on the my-location button of the holder's map: createListener builds a
 * MyLocationButtonClickListenerAdapter tied to this binding, and attach casts it and passes it to
 * setOnMyLocationButtonClickListener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationButtonClickBinding extends MapListenerBinding {
  final GoogleMapHolder holder;

  public MyLocationButtonClickBinding(GoogleMapHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void attach(Object listenerAdapter) {
    holder
        .getMap()
        .setOnMyLocationButtonClickListener(
            (GoogleMap.OnMyLocationButtonClickListener) listenerAdapter);
  }

  @Override
  public final Object createListener() {
    return new MyLocationButtonClickListenerAdapter(this);
  }
}
