// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;

/** Shares a trip's journey on the map (its route and vehicle, which the SDK's renderer draws from Fleet Engine). */
public class JourneySharingSession {
  private final TripModel tripModel;

  private JourneySharingSession(TripModel tripModel) {
    this.tripModel = tripModel;
  }

  public static JourneySharingSession createInstance(TripModel tripModel) {
    return new JourneySharingSession(tripModel);
  }

  /** The trip's id: the last part of its name (providers/{provider}/trips/{trip id}, or the id alone). */
  public String getTripId() {
    String name = tripModel.getTripName();
    return name.substring(name.lastIndexOf('/') + 1);
  }

  /** Stops following the trip: the stand-in follows none. */
  public void stop() {}
}
