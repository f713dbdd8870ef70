// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.HashMap;
import java.util.Map;

/** How the sessions' routes (by polyline type) and markers (by marker type) are drawn: kept as the app sets them. */
public class ConsumerMapStyle {
  private final Map<Integer, PolylineOptions> polylineStyles = new HashMap<>();
  private final Map<Integer, MarkerOptions> markerStyles = new HashMap<>();

  ConsumerMapStyle() {}

  public void setPolylineStyleOptions(int polylineType, PolylineOptions options) {
    polylineStyles.put(polylineType, options);
  }

  public void setMarkerStyleOptions(int markerType, MarkerOptions options) {
    markerStyles.put(markerType, options);
  }

  public PolylineOptions getPolylineStyleOptions(int polylineType) {
    return polylineStyles.get(polylineType);
  }

  public MarkerOptions getMarkerStyleOptions(int markerType) {
    return markerStyles.get(markerType);
  }
}
