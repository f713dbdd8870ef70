/*
 * Collects a provider ID and a Fleet Engine address for ConsumerApiOptions, starting either empty
 * or from existing options. Each setter rejects a null argument at once, while buildOptions checks
 * that both values are present before creating a ConsumerApiOptionsImpl, passing null for its last
 * two constructor arguments.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApiOptions.Builder;

/** Builder for {@link ConsumerApiOptions}. */
final class ConsumerApiOptionsBuilder extends Builder {
  private String providerId;
  private String fleetEngineAddress;

  public ConsumerApiOptionsBuilder() {}

  /**
   * Copies both values so that toBuilder can produce an edited copy while the source options keep
   * their own final fields.
   */
  public ConsumerApiOptionsBuilder(ConsumerApiOptions source) {
    this.providerId = source.getProviderId();
    this.fleetEngineAddress = source.getFleetEngineAddress();
  }

  @Override
  public final Builder setFleetEngineAddress(String fleetEngineAddress) {
    if (fleetEngineAddress == null) {
      throw new NullPointerException("Null fleetEngineAddress");
    }
    this.fleetEngineAddress = fleetEngineAddress;
    return this;
  }

  @Override
  public final Builder setProviderId(String providerId) {
    if (providerId == null) {
      throw new NullPointerException("Null providerId");
    }
    this.providerId = providerId;
    return this;
  }

  @Override
  public final ConsumerApiOptions buildOptions() {
    // Lists every missing property, so with neither value set the message reads "Missing required
    // properties: providerId fleetEngineAddress".
    if (this.providerId == null || this.fleetEngineAddress == null) {
      StringBuilder missing = new StringBuilder();
      if (this.providerId == null) {
        missing.append(" providerId");
      }
      if (this.fleetEngineAddress == null) {
        missing.append(" fleetEngineAddress");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new ConsumerApiOptionsImpl(this.providerId, this.fleetEngineAddress, null, null);
  }
}
