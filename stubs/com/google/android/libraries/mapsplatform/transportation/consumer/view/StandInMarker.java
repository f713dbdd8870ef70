// Stand-in renderer for play-services-maps' markers (Google's renderer needs Play services): part of the transportation consumer SDK's stand-in.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.List;

/**
 * A marker on {@link ConsumerGoogleMap}: it keeps what the app sets on it, and removing it takes it off the map. The
 * renderer's own marker delegate is never reached, as every member the app calls is answered here.
 */
final class StandInMarker extends Marker {
  private final List<Marker> markers;
  private LatLng position;
  private String title;
  private Object tag;
  private float rotation;

  StandInMarker(List<Marker> markers, MarkerOptions options) {
    super(ConsumerGoogleMap.unreachable(zzaj.class));
    this.markers = markers;
    position = options.getPosition();
    title = options.getTitle();
    rotation = options.getRotation();
  }

  @Override
  public LatLng getPosition() {
    return position;
  }

  @Override
  public void setPosition(LatLng position) {
    this.position = position;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public Object getTag() {
    return tag;
  }

  @Override
  public void setTag(Object tag) {
    this.tag = tag;
  }

  @Override
  public float getRotation() {
    return rotation;
  }

  @Override
  public void setRotation(float rotation) {
    this.rotation = rotation;
  }

  @Override
  public void remove() {
    markers.remove(this);
  }

  @Override
  public boolean equals(Object other) {
    return this == other;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(this);
  }
}
