package com.google.android.libraries.mapsplatform.transportation.consumer;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.transportation_consumer.zzajg;
import com.google.android.gms.internal.transportation_consumer.zzhx;

/** Options for the Consumer API. */
public abstract class ConsumerApiOptions {
  public abstract String getFleetEngineAddress();

  public abstract String getProviderId();

  public abstract Builder toBuilder();

  /** Returns the client interceptor for this API. */
  @ShowFirstParty
  public abstract zzajg getClientInterceptor();

  /** Returns a new instance of {@link ConsumerApiOptions.Builder}. */
  public static Builder builder() {
    return new ConsumerApiOptionsBuilder()
        .setFleetEngineAddress("fleetengine.googleapis.com:443");
  }

  /** Builder used for creating {@link ConsumerApiOptions}. */
  public abstract static class Builder {

    public abstract Builder setFleetEngineAddress(String value);

    /**
     * Sets the provider id.
     *
     * @param value the provider id.
     * @return the builder instance.
     */
    public abstract Builder setProviderId(String value);

    public ConsumerApiOptions build() {
      ConsumerApiOptions options = buildOptions();
      zzhx.zzb(
          !options.getFleetEngineAddress().isEmpty(), "FleetEngine address cannot be empty.");
      zzhx.zzb(!options.getProviderId().isEmpty(), "Provider id cannot be empty.");
      return options;
    }

    public abstract ConsumerApiOptions buildOptions();
  }
}
