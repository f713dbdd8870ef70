/*
 * Holds the constant zero and a private zzaof typed as zzii; the private constructor blocks
 * instantiation.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaog {
  public static final int a = 0;
  private static final zzii zza = new zzaof();

  private zzaog() {
  }
}
