/*
 * Immutable auth token context that holds only a trip id; the byte array argument is not stored.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

final class TripAuthTokenContext extends AuthTokenContext {
  private final String tripId;

  public TripAuthTokenContext(String tripId, byte[] unused) {
    this.tripId = tripId;
  }

  @Override
  public String getTripId() {
    return tripId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any AuthTokenContext and compares trip ids only, treating two null ids as
    // equal.
    if (o instanceof AuthTokenContext) {
      AuthTokenContext that = (AuthTokenContext) o;
      return (this.tripId == null)
          ? (that.getTripId() == null)
          : this.tripId.equals(that.getTripId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null id the result is 1000003; for the id "a" (hash 97) it is 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= (tripId == null) ? 0 : tripId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AuthTokenContext{" + "tripId=" + tripId + "}";
  }
}
