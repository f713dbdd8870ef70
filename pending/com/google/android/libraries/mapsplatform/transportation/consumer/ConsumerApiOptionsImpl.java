/*
 * Value object holding a provider ID and a Fleet Engine address in final fields. equals and
 * hashCode compare by those two strings, and toBuilder hands the values back to
 * ConsumerApiOptionsBuilder for editing. The interceptor and marker constructor arguments are not
 * stored, so getClientInterceptor and toString always report null.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.transportation_consumer.zzajg;

/** Options for the Consumer API. */
final class ConsumerApiOptionsImpl extends ConsumerApiOptions {

  private final String providerId;

  private final String fleetEngineAddress;

  /**
   * Both strings are expected to be non-null, which the builder enforces; equals and hashCode call
   * methods on them directly.
   */
  public ConsumerApiOptionsImpl(
      String providerId, String fleetEngineAddress, zzajg clientInterceptor, byte[] marker) {
    this.providerId = providerId;
    this.fleetEngineAddress = fleetEngineAddress;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ConsumerApiOptions subtype and compares through its getters rather than its
    // fields.
    if (o instanceof ConsumerApiOptions) {
      ConsumerApiOptions that = (ConsumerApiOptions) o;
      if (this.providerId.equals(that.getProviderId())
          && this.fleetEngineAddress.equals(that.getFleetEngineAddress())) {
        // The interceptor is queried but does not take part in the comparison.
        that.getClientInterceptor();
        return true;
      }
    }
    return false;
  }

  @Override
  public final String getFleetEngineAddress() {
    return this.fleetEngineAddress;
  }

  @Override
  public final String getProviderId() {
    return this.providerId;
  }

  @ShowFirstParty
  @Override
  public final zzajg getClientInterceptor() {
    return null;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and xors in each value in turn; the interceptor term is always 0 here
    // because getClientInterceptor returns null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.providerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.fleetEngineAddress.hashCode();
    h$ *= 1000003;
    h$ ^= (getClientInterceptor() == null) ? 0 : this.getClientInterceptor().hashCode();
    return h$;
  }

  @Override
  public final Builder toBuilder() {
    return new com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApiOptionsBuilder(this);
  }

  @Override
  public final String toString() {
    return "ConsumerApiOptions{"
        + "providerId="
        + this.providerId
        + ", "
        + "fleetEngineAddress="
        + this.fleetEngineAddress
        + ", "
        + "clientInterceptor="
        + null
        + "}";
  }
}
