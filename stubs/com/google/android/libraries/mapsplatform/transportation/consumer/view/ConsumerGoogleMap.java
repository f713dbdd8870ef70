// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzao;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * The SDK's map, kept in memory: its location layer, its camera (which moves as the app asks), its markers and shapes,
 * and the listeners the app sets. A user's tap on a marker is {@link #tapMarker}, a drag of the map {@link #startDrag} and
 * {@link #endDrag}.
 */
public class ConsumerGoogleMap {
  private final ConsumerController consumerController = new ConsumerController();
  private boolean myLocationEnabled;
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polygon> polygons = new ArrayList<>();
  // play-services-maps' UiSettings comes from its GoogleMap, here over a delegate that only keeps the settings
  private final UiSettings uiSettings = new GoogleMap(settingsDelegate()).getUiSettings();
  private boolean buildingsEnabled = true;
  private boolean indoorEnabled = true;
  private GoogleMap.OnMarkerClickListener markerClickListener;
  private GoogleMap.OnCameraIdleListener cameraIdleListener;
  private GoogleMap.OnCameraMoveStartedListener cameraMoveStartedListener;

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

  /** Moves the camera as the update (built by {@link StandInCameraUpdates}) says: a move the app asks for. */
  @SuppressWarnings("unchecked")
  public void moveCamera(CameraUpdate update) {
    if (cameraMoveStartedListener != null) {
      cameraMoveStartedListener.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }
    cameraPosition = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap(update.zza())).apply(cameraPosition);
    if (cameraIdleListener != null) {
      cameraIdleListener.onCameraIdle();
    }
  }

  /** Moves the camera at once: nothing is drawn, so the animation has no frames. */
  public void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
    moveCamera(update);
    if (callback != null) {
      callback.onFinish();
    }
  }

  /** A user's finger starts dragging the map: the camera moves under it until {@link #endDrag}. */
  public void startDrag() {
    if (cameraMoveStartedListener != null) {
      cameraMoveStartedListener.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
    }
  }

  /** The user lets go of the map with [target] at its centre: the camera stops there. */
  public void endDrag(LatLng target) {
    cameraPosition = new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
    if (cameraIdleListener != null) {
      cameraIdleListener.onCameraIdle();
    }
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new StandInMarker(markers, options);
    markers.add(marker);
    return marker;
  }

  /** The markers on the map, in the order they were added. */
  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  /** A user's tap on [marker]: the map hands it to the app's listener, as the renderer does. */
  public boolean tapMarker(Marker marker) {
    return markers.contains(marker) && markerClickListener != null && markerClickListener.onMarkerClick(marker);
  }

  public Polygon addPolygon(PolygonOptions options) {
    Polygon[] polygon = new Polygon[1];
    // Polygon's delegate: remove (zzo), hashCode (zzi) and equals (zzB) are the members Polygon reaches here
    polygon[0] = new Polygon((zzao) Proxy.newProxyInstance(zzao.class.getClassLoader(), new Class<?>[] {zzao.class},
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "zzo": polygons.remove(polygon[0]); return null;
            case "zzi": return System.identityHashCode(proxy);
            case "zzB": return proxy == args[0];
            default: throw new UnsupportedOperationException(method.getName());
          }
        }));
    polygons.add(polygon[0]);
    return polygon[0];
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  public void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
    cameraIdleListener = listener;
  }

  public void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {
    cameraMoveStartedListener = listener;
  }

  /** The style is the renderer's: nothing here draws it. */
  public boolean setMapStyle(MapStyleOptions style) {
    return true;
  }

  public boolean isBuildingsEnabled() {
    return buildingsEnabled;
  }

  public void setBuildingsEnabled(boolean enabled) {
    buildingsEnabled = enabled;
  }

  public boolean isIndoorEnabled() {
    return indoorEnabled;
  }

  public void setIndoorEnabled(boolean enabled) {
    indoorEnabled = enabled;
  }

  /** The padding only moves what the renderer draws: nothing here reads it. */
  public void setPadding(int left, int top, int right, int bottom) {}

  /** A GoogleMap delegate whose UiSettings keep what is set on them (each is on until set). */
  private static IGoogleMapDelegate settingsDelegate() {
    Map<String, Object> values = new HashMap<>();
    IUiSettingsDelegate settings = (IUiSettingsDelegate) Proxy.newProxyInstance(
        IUiSettingsDelegate.class.getClassLoader(), new Class<?>[] {IUiSettingsDelegate.class},
        (proxy, method, args) -> {
          if (method.getName().startsWith("set")) {
            values.put(method.getName().substring(3), args[0]);
            return null;
          }
          return values.getOrDefault(method.getName().substring(2), true);
        });
    return (IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
        new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
          if (method.getName().equals("getUiSettings")) {
            return settings;
          }
          throw new UnsupportedOperationException(method.getName());
        });
  }

  /** A play-services-maps delegate that the stand-in never reaches. */
  static <T> T unreachable(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      throw new UnsupportedOperationException(method.getName());
    }));
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  /** Called with the map once it is ready. */
  public abstract static class ConsumerMapReadyCallback {
    public abstract void onConsumerMapReady(ConsumerGoogleMap consumerGoogleMap);
  }
}
