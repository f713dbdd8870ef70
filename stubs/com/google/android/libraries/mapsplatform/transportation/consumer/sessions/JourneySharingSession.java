// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;

public abstract class JourneySharingSession {

  /** Sessions follow a trip through Fleet Engine, which only the SDK reaches. */
  public static JourneySharingSession createInstance(TripModel tripModel) {
    throw new UnsupportedOperationException("The transportation consumer SDK is not available in this build");
  }

  public abstract String getTripId();

  public abstract void stop();
}
