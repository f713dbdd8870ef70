/*
 * Wraps a GoogleMap so the transportation consumer code and app code share one map. Most GoogleMap
 * calls are forwarded straight to the held map, while event listener setters go through per-event
 * MapListenerBinding objects that reach the map later via getGoogleMapOrNull. Readiness needs two
 * signals in either order: onMapReady supplies the map and markReady sets the flag. Whichever
 * arrives second runs notifyReadyIfNeeded, which attaches the consumer controller and then fires
 * the consumer ready callback. attachFragment or attachActivity builds that controller from a
 * SessionViewModel in the owner's view model store, and both it and the callback must exist before
 * readiness completes.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.transportation_consumer.ConsumerTasks;
import com.google.android.gms.internal.transportation_consumer.TaskChecks;
import com.google.android.gms.internal.transportation_consumer.SessionViewModel;
import com.google.android.gms.internal.transportation_consumer.TaskViewModelFactory;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.tasks.Task;

import g00.c_2;

import j$.util.Objects;

import t4.a_2;
import t4.e_2;

import zz.a0_2;
import zz.j_2;

final class GoogleMapHolder implements OnMapReadyCallback, MapBase {

  /**
   * Null until onMapReady runs; every forwarding method below throws NullPointerException through
   * requireNonNull while it is null.
   */
  private GoogleMap map;
  /**
   * Set by the first attachFragment or attachActivity call and kept until
   * detachConsumerController; a later attach call does not replace it.
   */
  private ConsumerControllerImpl consumerController;
  private ConsumerGoogleMap.ConsumerMapReadyCallback consumerMapReadyCallback;
  /**
   * Set only by markReady and never reset in this class; readiness needs both this flag and a
   * non-null map.
   */
  private boolean mapReady = false;

  /**
   * One binding per map event type, each built with this holder so its applyListener can fetch the
   * map through getGoogleMapOrNull once the map exists.
   */
  private final MapListenerBinding indoorStateBinding = new IndoorStateListenerBinding(this);
  private final MapListenerBinding cameraMoveStartedBinding =
      new CameraMoveStartedListenerBinding(this);
  private final MapListenerBinding cameraMoveCanceledBinding =
      new CameraMoveCanceledListenerBinding(this);
  private final MapListenerBinding cameraMoveBinding = new CameraMoveListenerBinding(this);
  private final MapListenerBinding cameraIdleBinding = new CameraIdleListenerBinding(this);
  private final MapListenerBinding markerClickBinding = new MarkerClickListenerBinding(this);
  private final MapListenerBinding mapClickBinding = new MapClickListenerBinding(this);
  private final MapListenerBinding mapLongClickBinding = new MapLongClickListenerBinding(this);
  private final MapListenerBinding markerDragBinding = new MarkerDragListenerBinding(this);
  private final MapListenerBinding infoWindowClickBinding =
      new InfoWindowClickListenerBinding(this);
  private final MapListenerBinding infoWindowLongClickBinding =
      new InfoWindowLongClickListenerBinding(this);
  private final MapListenerBinding infoWindowCloseBinding =
      new InfoWindowCloseListenerBinding(this);
  private final MapListenerBinding myLocationButtonClickBinding =
      new MyLocationButtonClickListenerBinding(this);
  private final MapListenerBinding mapLoadedBinding = new MapLoadedCallbackBinding(this);
  private final MapListenerBinding myLocationClickBinding =
      new MyLocationClickListenerBinding(this);
  private final MapListenerBinding groundOverlayClickBinding =
      new GroundOverlayClickListenerBinding(this);
  private final MapListenerBinding circleClickBinding = new CircleClickListenerBinding(this);
  private final MapListenerBinding polygonClickBinding = new PolygonClickListenerBinding(this);
  private final MapListenerBinding polylineClickBinding = new PolylineClickListenerBinding(this);
  private final MapListenerBinding poiClickBinding = new PoiClickListenerBinding(this);

  public GoogleMapHolder() {}

  @Override
  public final void onMapReady(GoogleMap googleMap) {
      // The map must be stored before notifyReadyIfNeeded runs, because that method checks map !=
      // null; if markReady already ran, this call completes readiness.
      map = googleMap;
      notifyReadyIfNeeded();
  }
    /**
     * Runs after each of the two readiness signals and does nothing until mapReady is true and map
     * is set; for example, onMapReady followed by markReady fires on the markReady call. The
     * controller is attached before the ready callback so the callback sees a map already wired to
     * the controller. A controller or callback supplied after both signals is not picked up, since
     * neither attach method nor setConsumerMapReadyCallback calls this method.
     */
    private void notifyReadyIfNeeded() {
        if (mapReady && map != null && consumerController != null) {
            consumerController.attachMap(this);
        }

        // Checked separately from the controller, so the ready callback still fires when no
        // controller was attached, for example after attachFragment with a fragment that had no
        // context.
        if (mapReady
                && map != null
                && consumerMapReadyCallback != null) {
            consumerMapReadyCallback.onConsumerMapReady(this);
        }
    }

  @Override
  public final ConsumerController getConsumerController() {
      // May be null before any attach call, after detachConsumerController, or when attachFragment
      // ran with a fragment lacking a context.
      return consumerController;
  }

  // --- GoogleMap compatibility

  @Override
  public final Circle addCircle(CircleOptions circleOptions) {
    // Each forwarding method checks map first, so calling any of them before onMapReady throws
    // NullPointerException instead of silently doing nothing.
    Objects.requireNonNull(map);
    return map.addCircle(circleOptions);
  }

  @Override
  public final GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions) {
    Objects.requireNonNull(map);
    return map.addGroundOverlay(groundOverlayOptions);
  }

  @Override
  public final Marker addMarker(MarkerOptions markerOptions) {
    Objects.requireNonNull(map);
    return map.addMarker(markerOptions);
  }

  @Override
  public final Polygon addPolygon(PolygonOptions polygonOptions) {
    Objects.requireNonNull(map);
    return map.addPolygon(polygonOptions);
  }

  @Override
  public final Polyline addPolyline(PolylineOptions polylineOptions) {
    Objects.requireNonNull(map);
    return map.addPolyline(polylineOptions);
  }

  @Override
  public final TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions) {
    Objects.requireNonNull(map);
    return map.addTileOverlay(tileOverlayOptions);
  }

  @Override
  public final void animateCamera(CameraUpdate cameraUpdate) {
    Objects.requireNonNull(map);
    map.animateCamera(cameraUpdate);
  }

  @Override
  public final void animateCamera(
      CameraUpdate cameraUpdate, GoogleMap.CancelableCallback callback) {
    Objects.requireNonNull(map);
    map.animateCamera(cameraUpdate, callback);
  }

  @Override
  public final void animateCamera(
      CameraUpdate cameraUpdate, int duration, GoogleMap.CancelableCallback callback) {
    Objects.requireNonNull(map);
    map.animateCamera(cameraUpdate, duration, callback);
  }

  @Override
  public final void clear() {
    Objects.requireNonNull(map);
    map.clear();
  }

  @Override
  public final CameraPosition getCameraPosition() {
    Objects.requireNonNull(map);
    return map.getCameraPosition();
  }

  @Override
  public final IndoorBuilding getFocusedBuilding() {
    Objects.requireNonNull(map);
    return map.getFocusedBuilding();
  }

  @Override
  public final GoogleMap getGoogleMap() {
      // Returns the map without the null check the forwarding methods make, so callers get null
      // before onMapReady.
      return map;
  }

  @Override
  public final int getMapType() {
    Objects.requireNonNull(map);
    return map.getMapType();
  }

  @Override
  public final float getMaxZoomLevel() {
    Objects.requireNonNull(map);
    return map.getMaxZoomLevel();
  }

  @Override
  public final float getMinZoomLevel() {
    Objects.requireNonNull(map);
    return map.getMinZoomLevel();
  }

  @Override
  public final Projection getProjection() {
    Objects.requireNonNull(map);
    return map.getProjection();
  }

  @Override
  public final UiSettings getUiSettings() {
    Objects.requireNonNull(map);
    return map.getUiSettings();
  }

  @Override
  public final boolean isBuildingsEnabled() {
    Objects.requireNonNull(map);
    return map.isBuildingsEnabled();
  }

  @Override
  public final boolean isIndoorEnabled() {
    Objects.requireNonNull(map);
    return map.isIndoorEnabled();
  }

  @Override
  public final boolean isMyLocationEnabled() {
    Objects.requireNonNull(map);
    return map.isMyLocationEnabled();
  }

  @Override
  public final boolean isTrafficEnabled() {
    Objects.requireNonNull(map);
    return map.isTrafficEnabled();
  }

  @Override
  public final void moveCamera(CameraUpdate cameraUpdate) {
    Objects.requireNonNull(map);
    map.moveCamera(cameraUpdate);
  }

  @Override
  public final void resetMinMaxZoomPreference() {
    Objects.requireNonNull(map);
    map.resetMinMaxZoomPreference();
  }

  @Override
  public final void setBuildingsEnabled(boolean build) {
    Objects.requireNonNull(map);
    map.setBuildingsEnabled(build);
  }

  @Override
  public final void setContentDescription(String description) {
    Objects.requireNonNull(map);
    map.setContentDescription(description);
  }

  @Override
  public final boolean setIndoorEnabled(boolean indoor) {
    Objects.requireNonNull(map);
    return map.setIndoorEnabled(indoor);
  }

  @Override
  public final void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
    Objects.requireNonNull(map);
    map.setInfoWindowAdapter(adapter);
  }

  @Override
  public final void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
    Objects.requireNonNull(map);
    map.setLatLngBoundsForCameraTarget(bounds);
  }

  @Override
  public final void setLocationSource(LocationSource loactionSource) {
    Objects.requireNonNull(map);
    map.setLocationSource(loactionSource);
  }

  @Override
  public final boolean setMapStyle(MapStyleOptions style) {
    Objects.requireNonNull(map);
    return map.setMapStyle(style);
  }

  @Override
  public final void setMapType(int type) {
    Objects.requireNonNull(map);
    map.setMapType(type);
  }

  @Override
  public final void setMaxZoomPreference(float maxZoom) {
    Objects.requireNonNull(map);
    map.setMaxZoomPreference(maxZoom);
  }

  @Override
  public final void setMinZoomPreference(float minZoom) {
    Objects.requireNonNull(map);
    map.setMinZoomPreference(minZoom);
  }

  @Override
  public final void setMyLocationEnabled(boolean enabled) {
    Objects.requireNonNull(map);
    map.setMyLocationEnabled(enabled);
  }

  @Override
  public final void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
    // Listener setters hand the listener to the matching binding instead of the map and make no
    // null check on map here; the binding's applyListener is the step that reaches the map.
    cameraIdleBinding.register(listener);
  }

  @Override
  public final void setOnCameraMoveCanceledListener(
      GoogleMap.OnCameraMoveCanceledListener listener) {
    cameraMoveCanceledBinding.register(listener);
  }

  @Override
  public final void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener listener) {
    cameraMoveBinding.register(listener);
  }

  @Override
  public final void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {
    cameraMoveStartedBinding.register(listener);
  }

  @Override
  public final void setOnCircleClickListener(GoogleMap.OnCircleClickListener listener) {
    circleClickBinding.register(listener);
  }

  @Override
  public final void setOnGroundOverlayClickListener(
      GoogleMap.OnGroundOverlayClickListener listener) {
    groundOverlayClickBinding.register(listener);
  }

  @Override
  public final void setOnIndoorStateChangeListener(GoogleMap.OnIndoorStateChangeListener listener) {
      indoorStateBinding.register(listener);
  }

  @Override
  public final void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
      infoWindowClickBinding.register(listener);
  }

  @Override
  public final void setOnInfoWindowCloseListener(GoogleMap.OnInfoWindowCloseListener listener) {
    infoWindowCloseBinding.register(listener);
  }

  @Override
  public final void setOnInfoWindowLongClickListener(
      GoogleMap.OnInfoWindowLongClickListener listener) {
    infoWindowLongClickBinding.register(listener);
  }

  @Override
  public final void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
      mapClickBinding.register(listener);
  }

  @Override
  public final void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback listener) {
      mapLoadedBinding.register(listener);
  }

  @Override
  public final void setOnMapLongClickListener(GoogleMap.OnMapLongClickListener listener) {
    mapLongClickBinding.register(listener);
  }

  @Override
  public final void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
    markerClickBinding.register(listener);
  }

  @Override
  public final void setOnMarkerDragListener(GoogleMap.OnMarkerDragListener listener) {
      markerDragBinding.register(listener);
  }

  @Override
  public final void setOnMyLocationButtonClickListener(
      GoogleMap.OnMyLocationButtonClickListener listener) {
      myLocationButtonClickBinding.register(listener);
  }

  @Override
  public final void setOnMyLocationClickListener(GoogleMap.OnMyLocationClickListener listener) {
    myLocationClickBinding.register(listener);
  }

  @Override
  public final void setOnPoiClickListener(GoogleMap.OnPoiClickListener listener) {
      poiClickBinding.register(listener);
  }

  @Override
  public final void setOnPolygonClickListener(GoogleMap.OnPolygonClickListener listener) {
    polygonClickBinding.register(listener);
  }

  @Override
  public final void setOnPolylineClickListener(GoogleMap.OnPolylineClickListener listener) {
    polylineClickBinding.register(listener);
  }

  @Override
  public final void setPadding(int left, int top, int right, int bottom) {
    Objects.requireNonNull(map);
    map.setPadding(left, top, right, bottom);
  }

  @Override
  public final void setTrafficEnabled(boolean enabled) {
    Objects.requireNonNull(map);
    map.setTrafficEnabled(enabled);
  }

  @Override
  public final void snapshot(GoogleMap.SnapshotReadyCallback callback) {
    Objects.requireNonNull(map);
    map.snapshot(callback);
  }

  @Override
  public final void snapshot(GoogleMap.SnapshotReadyCallback callback, Bitmap bitmapConfig) {
    Objects.requireNonNull(map);
    map.snapshot(callback, bitmapConfig);
  }

  @Override
  public final void stopAnimation() {
    Objects.requireNonNull(map);
    map.stopAnimation();
  }

  /**
   * Second readiness signal alongside onMapReady; calling it before the map arrives only records
   * the flag, and onMapReady completes the sequence later.
   */
  public final void markReady() {
        mapReady = true;
        notifyReadyIfNeeded();
    }

  /** Creates the consumer controller for the given fragment if none exists yet. */
  public final void attachFragment(Fragment fragment, ScreenDimensions screenDimensions) {
    Task screenDimensionsTask = ConsumerTasks.getTask();
    TaskChecks.check(screenDimensionsTask);
    TaskViewModelFactory factory = new TaskViewModelFactory(screenDimensionsTask);

    // The view model comes from the fragment's own ViewModelStore, so it is scoped to that
    // fragment rather than to its host activity.
    ViewModelStore store = fragment.getViewModelStore();
    j_2.f(store, "store");
    // Default creation extras, as chosen by the view model provider's constructor.
    a_2.a_3 defaultExtras;
    // 4 & 4 equals 4, which is nonzero, so the first branch is the one taken and defaultExtras is
    // set from a_2.a_3.b before the check below.
    if ((4 & 4) != 0) {
        defaultExtras = a_2.a_3.b;
    } else {
        defaultExtras = null;
    }
    j_2.f(defaultExtras, "defaultCreationExtras");
    e_2 provider = new e_2(store, factory, defaultExtras);

    c_2 clazz = a0_2.a(SessionViewModel.class);
    j_2.f(clazz, "modelClass");
    String name = clazz.b();
    // A null class name stops here with IllegalArgumentException before any key is built; the
    // message names local and anonymous classes as the cases.
    if (name == null) {
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // The key uses the same prefix that androidx's ViewModelProvider uses for its default key,
    // followed by the class name, so the view model is stored under one fixed entry per store.
    String canonicalName = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name;
    SessionViewModel viewModel = (SessionViewModel) provider.a(canonicalName, clazz);
    // Fragment.getContext returns null when the fragment is not attached to a host; then no
    // controller is made, although the view model lookup above has already run.
    Context context = fragment.getContext();
    // Only the first successful attach creates a controller; calling again, even with a different
    // fragment or screen dimensions, keeps the existing one until detachConsumerController clears
    // it.
    if (consumerController == null && context != null) {
        consumerController =
                new ConsumerControllerImpl(
                        context, fragment, viewModel, screenDimensions);
                // observeEventLogger is called once for each newly created controller, right after
                // construction.
                consumerController.observeEventLogger();
    }
  }

  /** Creates the consumer controller for the given activity if none exists yet. */
  public final void attachActivity(FragmentActivity activity, ScreenDimensions screenDimensions) {
      Task screenDimensionsTask = ConsumerTasks.getTask();
      TaskChecks.check(screenDimensionsTask);
      TaskViewModelFactory factory = new TaskViewModelFactory(screenDimensionsTask);

      // Same sequence as attachFragment, but the view model is taken from the activity's store and
      // so is shared at activity scope.
      ViewModelStore store = activity.getViewModelStore();
      j_2.f(store, "store");
      // Default creation extras, as chosen by the view model provider's constructor.
      a_2.a_3 defaultExtras;
      if ((4 & 4) != 0) {
          defaultExtras = a_2.a_3.b;
      } else {
          defaultExtras = null;
      }
      j_2.f(defaultExtras, "defaultCreationExtras");
      e_2 provider = new e_2(store, factory, defaultExtras);

      c_2 clazz = a0_2.a(SessionViewModel.class);
      j_2.f(clazz, "modelClass");
      String name = clazz.b();
      if (name == null) {
          throw new IllegalArgumentException(
              "Local and anonymous classes can not be ViewModels");
      }
      String canonicalName = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name;
      SessionViewModel viewModel = (SessionViewModel) provider.a(canonicalName, clazz);
      // No context check is needed here because the activity itself is passed as both the context
      // and the owner.
      if (consumerController == null) {
          consumerController =
                  new ConsumerControllerImpl(
                          activity, activity, viewModel, screenDimensions);
          consumerController.observeEventLogger();
      }
  }

    /**
     * Only stores the callback; it must be set before the later of onMapReady and markReady,
     * because notifyReadyIfNeeded is not called here.
     */
    public final void setConsumerMapReadyCallback(
        ConsumerGoogleMap.ConsumerMapReadyCallback callback) {
        this.consumerMapReadyCallback = callback;
    }

    /**
     * Clears the controller so that a later attach call builds a new one; the map and the listener
     * bindings are left as they are.
     */
    public final void detachConsumerController() {
        consumerController = null;
    }

    /**
     * Goes through replace on the marker click binding, whereas setOnMarkerClickListener goes
     * through register, so both paths share one binding but use different entry points.
     */
    public final void setMarkerClickCallback(GoogleMap.OnMarkerClickListener listener) {
        markerClickBinding.replace(listener);
    }
    /**
     * Used by the listener bindings to reach the map; returns null until onMapReady has run.
     */
    public final GoogleMap getGoogleMapOrNull() {
        return map;
    }
}
