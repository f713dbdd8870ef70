// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

/** A trip the SDK follows, by its name. */
public class TripModel {
  private final String tripName;

  TripModel(String tripName) {
    this.tripName = tripName;
  }

  public String getTripName() {
    return tripName;
  }

  /** The options set how often Fleet Engine is asked for the trip, which the stand-in never asks. */
  public void setTripModelOptions(TripModelOptions options) {}
}
