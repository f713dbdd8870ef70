// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

public abstract class TripModel {
  public abstract String getTripName();

  public abstract void setTripModelOptions(TripModelOptions options);
}
