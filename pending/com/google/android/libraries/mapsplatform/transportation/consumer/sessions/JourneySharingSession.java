/*
 * Runs one trip-sharing session for a single TripModel. Each public method calls an abstract zz
 * method and passes any Error or RuntimeException to zzfa.zzb before rethrowing it unchanged. The
 * constructor makes a random session ID and, when a zzfe object is present, calls its zzr with
 * that ID and the trip ID. start and stop send the same pair to zzs or zzt before they hand off to
 * zzd or zze. createInstance always builds the zzb subclass.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.gms.internal.transportation_consumer.zzbg;
import com.google.android.gms.internal.transportation_consumer.zzfa;
import com.google.android.gms.internal.transportation_consumer.zzfe;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.UUID;

/**
 * JourneySharingSession represents a session for a single trip model. Errors thrown by its public
 * methods are reported before they are rethrown.
 */
public abstract class JourneySharingSession implements Session {

  /**
   * May be null. Every use checks for null first, so a session without one still starts and stops.
   */
  private final zzfe zzc;
  // Client-generated session ID.
  protected final String zza;
  protected final TripModel zzb;

  /**
   * tripModel must be non-null, because its trip name is read whenever a zzfe object is passed in.
   */
  public JourneySharingSession(TripModel tripModel, zzfe tracker) {
    this.zzc = tracker;
    // A new random ID is made for each instance, so two sessions on the same trip get different
    // IDs.
    this.zza = UUID.randomUUID().toString();
    this.zzb = tripModel;
    if (tracker != null) {
      tracker.zzr(zza, TripName.create(tripModel.getTripName()).getTripId());
    }
  }

  /**
   * A null model returns null instead of throwing. Otherwise the result is always a new zzb.
   */
  public static JourneySharingSession createInstance(TripModel tripModel) {
    if (tripModel == null) {
      return null;
    }
    try {
      zzfe tracker = null;
      // zzbg.zzc() may return null. The session is then built without a zzfe object and skips
      // every zzr, zzs and zzt call.
      zzbg transportationApi = zzbg.zzc();
      if (transportationApi != null) {
        tracker = transportationApi.zzd().zzd();
      }
      return new zzb(tripModel, tracker);
    } catch (Error | RuntimeException e) {
      // The exception is reported first and then rethrown, so the caller still sees the original
      // failure.
      zzfa.zzb(e);
      throw e;
    }
  }

  public abstract TripInfo zza();

  public abstract TripModel zzb();

  public abstract String zzc();

  public abstract void zzd();

  public abstract void zze();

  /**
   * In zzb this stays null until the trip model has delivered its first zzba update.
   */
  public TripInfo getData() {
    try {
      return zza();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  public String getTripId() {
    try {
      return zzc();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  public TripModel getTripModel() {
    try {
      return zzb();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  @Override
  public void start() {
    try {
      if (zzc != null) {
        // Runs before zzd(), so zzs is called even when zzd() then throws. getTripId goes through
        // its own reporting wrapper.
        zzc.zzs(zza, getTripId());
      }
      zzd();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  @Override
  public void stop() {
    try {
      if (zzc != null) {
        // Runs before zze(), so zzt is called even if unregistering fails afterwards.
        zzc.zzt(zza, getTripId());
      }
      zze();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }
}
