/*
 * Wraps the zzamd given to the constructor and passes zza, zzb, zzd and zze straight to it,
 * returning its results. The Context argument is not kept.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

import java.util.concurrent.TimeUnit;

final class zzaod extends zzamd {
  /**
   * Receives every forwarded call.
   */
  private final zzamd zza;
  private final Object zzb = new Object();

  public zzaod(zzamd managedChannel, Context context) {
    this.zza = managedChannel;
  }

  @Override
  public final zzajf zza(zzamu methodDescriptor, zzaja callOptions) {
    return this.zza.zza(methodDescriptor, callOptions);
  }

  @Override
  public final String zzb() {
    return this.zza.zzb();
  }

  @Override
  public final zzamd zzd() {
    synchronized (this.zzb) {
    }
    return this.zza.zzd();
  }

  @Override
  public final boolean zze(long timeout, TimeUnit timeUnit) throws InterruptedException {
    return this.zza.zze(timeout, timeUnit);
  }
}
