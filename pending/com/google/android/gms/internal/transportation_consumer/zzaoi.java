package com.google.android.gms.internal.transportation_consumer;

/**
 * Declares three methods taking an event, a message with bytes, or a status with two flags and an
 * int.
 */
public interface zzaoi {
  void zzc(zzant event);

  void zza(zzamq message, byte[] data);

  void zzb(zzbai status, boolean firstFlag, boolean secondFlag, int value);
}
