// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import java.util.HashMap;
import java.util.Map;

/** The SDK's trips, one model for each trip name. */
public class TripModelManager {
  private final Map<String, TripModel> tripModels = new HashMap<>();

  public TripModelManager() {}

  public TripModel getTripModel(String tripName) {
    return tripModels.computeIfAbsent(tripName, TripModel::new);
  }
}
