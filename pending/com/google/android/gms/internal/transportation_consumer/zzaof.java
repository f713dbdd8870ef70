/*
 * Implements zzii with only a no-argument constructor.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzaof implements zzii {
  public zzaof() {
  }
}
