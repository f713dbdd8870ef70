// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

public abstract class TripModelManager {
  public abstract TripModel getTripModel(String tripName);
}
