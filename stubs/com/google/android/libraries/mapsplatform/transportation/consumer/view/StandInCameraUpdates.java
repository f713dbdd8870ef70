// Stand-in renderer for play-services-maps' camera updates (Google's renderer needs Play services): part of the transportation consumer SDK's stand-in.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.function.UnaryOperator;

/**
 * What CameraUpdateFactory builds its updates with: each update is the move it makes on a camera position, which
 * {@link ConsumerGoogleMap#moveCamera} applies. Only the updates the app builds are here.
 */
final class StandInCameraUpdates implements ICameraUpdateFactoryDelegate {

  private static IObjectWrapper move(UnaryOperator<CameraPosition> move) {
    return ObjectWrapper.wrap(move);
  }

  @Override
  public IObjectWrapper newCameraPosition(CameraPosition position) {
    return move(current -> position);
  }

  @Override
  public IObjectWrapper newLatLng(LatLng target) {
    return move(current -> new CameraPosition(target, current.zoom, current.tilt, current.bearing));
  }

  @Override
  public IObjectWrapper newLatLngZoom(LatLng target, float zoom) {
    return move(current -> new CameraPosition(target, zoom, current.tilt, current.bearing));
  }

  @Override
  public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
    // Centres the camera on the bounds and keeps its zoom; the real map also zooms so the bounds
    // fit inside the padding.
    return newLatLng(bounds.getCenter());
  }

  @Override
  public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
    return newLatLng(bounds.getCenter());
  }

  @Override
  public IObjectWrapper zoomTo(float zoom) {
    return move(current -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
  }

  @Override
  public IObjectWrapper zoomBy(float amount) {
    return move(current -> new CameraPosition(current.target, current.zoom + amount, current.tilt, current.bearing));
  }

  @Override
  public IObjectWrapper zoomIn() {
    return zoomBy(1f);
  }

  @Override
  public IObjectWrapper zoomOut() {
    return zoomBy(-1f);
  }

  @Override
  public IObjectWrapper zoomByWithFocus(float amount, int x, int y) {
    // Ignores the focus point, so the target stays put; the real map keeps the point at (x, y)
    // fixed on screen.
    return zoomBy(amount);
  }

  @Override
  public IObjectWrapper scrollBy(float x, float y) {
    throw new UnsupportedOperationException("scrollBy: the app doesn't scroll the map by pixels");
  }

  @Override
  public IBinder asBinder() {
    return null;
  }
}
