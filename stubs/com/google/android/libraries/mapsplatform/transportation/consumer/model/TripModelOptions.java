// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/**
 * Passes one refresh interval from the builder to the getter; an interval that is never set reads
 * as 0 here.
 */
public final class TripModelOptions {
  private final long refreshIntervalMillis;

  private TripModelOptions(long refreshIntervalMillis) {
    this.refreshIntervalMillis = refreshIntervalMillis;
  }

  public long getRefreshIntervalMillis() {
    return refreshIntervalMillis;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private long refreshIntervalMillis;

    public Builder setRefreshIntervalMillis(long refreshIntervalMillis) {
      this.refreshIntervalMillis = refreshIntervalMillis;
      return this;
    }

    public TripModelOptions build() {
      return new TripModelOptions(refreshIntervalMillis);
    }
  }
}
