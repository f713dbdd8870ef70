/*
 * Mutable builder whose build creates a TripAuthTokenContext from the last trip id set, which
 * stays null if setTripId was never called.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

final class AuthTokenContextBuilder extends AuthTokenContext.Builder {
  private String tripId;

  public AuthTokenContextBuilder() {}

  @Override
  public AuthTokenContext build() {
    return new TripAuthTokenContext(tripId, null);
  }

  @Override
  public AuthTokenContext.Builder setTripId(String tripId) {
    this.tripId = tripId;
    return this;
  }
}
