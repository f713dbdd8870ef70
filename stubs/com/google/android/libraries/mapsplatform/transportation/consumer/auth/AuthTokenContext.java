// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

public abstract class AuthTokenContext {
  public abstract String getTripId();

  public abstract static class Builder {
    public abstract Builder setTripId(String tripId);

    public abstract AuthTokenContext build();
  }
}
