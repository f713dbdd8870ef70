// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.util.function.UnaryOperator;

/** The SDK's map, kept in memory: its location layer and its camera, which moves as the app asks. */
public class ConsumerGoogleMap {
  private final ConsumerController consumerController = new ConsumerController();
  private boolean myLocationEnabled;
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);

  ConsumerGoogleMap() {}

  public ConsumerController getConsumerController() {
    return consumerController;
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  /** Moves the camera as the update (built by {@link StandInCameraUpdates}) says. */
  @SuppressWarnings("unchecked")
  public void moveCamera(CameraUpdate update) {
    cameraPosition = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap(update.zza())).apply(cameraPosition);
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  /** Called with the map once it is ready. */
  public abstract static class ConsumerMapReadyCallback {
    public abstract void onConsumerMapReady(ConsumerGoogleMap consumerGoogleMap);
  }
}
