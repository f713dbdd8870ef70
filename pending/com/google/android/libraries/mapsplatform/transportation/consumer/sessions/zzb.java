/*
 * Concrete session that keeps six MutableLiveData holders: pickup, dropoff, vehicle and
 * intermediate-destination markers, plus active and remaining routes. The constructor seeds each
 * holder with a builder-made value tagged by a zzef or zzec constant. The zza callback writes the
 * pickup, dropoff, intermediate and remaining-route holders. Two forever observers on a zzel
 * instance write the vehicle marker and the active route. zzd registers the callback and zze
 * unregisters it. zzg, zzh and zzi return current values, while zzk, zzl and zzm return the
 * holders themselves. zzp, zzq and zzr apply options or traffic style to the holder picked by an
 * enum ordinal.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.zzba;
import com.google.android.gms.internal.transportation_consumer.zzdw;
import com.google.android.gms.internal.transportation_consumer.zzdx;
import com.google.android.gms.internal.transportation_consumer.zzdy;
import com.google.android.gms.internal.transportation_consumer.zzeb;
import com.google.android.gms.internal.transportation_consumer.zzec;
import com.google.android.gms.internal.transportation_consumer.zzed;
import com.google.android.gms.internal.transportation_consumer.zzee;
import com.google.android.gms.internal.transportation_consumer.zzef;
import com.google.android.gms.internal.transportation_consumer.zzeg;
import com.google.android.gms.internal.transportation_consumer.zzel;
import com.google.android.gms.internal.transportation_consumer.zzfe;
import com.google.android.gms.internal.transportation_consumer.zzjg;
import com.google.android.gms.internal.transportation_consumer.zzjh;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

/**
 * Default implementation of the JourneySharingSession.
 */
public final class zzb extends JourneySharingSession {

  // Latest trip info received from the trip model.
  private zzba zzk;

  /**
   * A single instance is kept, so the same object that zzd registers is the one zze unregisters.
   */
  private final TripModelCallback zzj;
  private final zzel zzc;
  // Pickup marker.
  private final MutableLiveData zzd;
  // Dropoff marker.
  private final MutableLiveData zze;
  // Intermediate destination markers.
  private final MutableLiveData zzf;
  // Remaining route polyline.
  private final MutableLiveData zzi;
  // Active route polyline.
  private final MutableLiveData zzh;
  // Vehicle marker.
  private final MutableLiveData zzg;
  public zzb(TripModel tripModel, zzfe tracker) {
    super(tripModel, tracker);
    // The Handler is bound to the main looper whichever thread builds the session.
    Handler uiHandler = new Handler(Looper.getMainLooper());
    zzc = new zzel(uiHandler);
    zzee pickupBuilder = zzeg.zzf();
    pickupBuilder.zza(zzef.TRIP_PICKUP_POINT);
    zzd = new MutableLiveData<>(pickupBuilder.zze());
    zzee dropoffBuilder = zzeg.zzf();
    dropoffBuilder.zza(zzef.TRIP_DROPOFF_POINT);
    zze = new MutableLiveData<>(dropoffBuilder.zze());
    zzdx intermediateBuilder = zzdy.zzg();
    intermediateBuilder.zza(zzef.TRIP_INTERMEDIATE_DESTINATION);
    zzf = new MutableLiveData<>(intermediateBuilder.zzf());
    zzee vehicleBuilder = zzeg.zzf();
    vehicleBuilder.zza(zzef.TRIP_VEHICLE);
    zzg = new MutableLiveData<>(vehicleBuilder.zze());
    zzeb activeRouteBuilder = zzed.zzg();
    activeRouteBuilder.zza(zzec.ACTIVE_ROUTE);
    zzh = new MutableLiveData<>(activeRouteBuilder.zzg());
    zzeb remainingRouteBuilder = zzed.zzg();
    remainingRouteBuilder.zza(zzec.REMAINING_ROUTE);
    zzi = new MutableLiveData<>(remainingRouteBuilder.zzg());
    zzj = new zza(this);
    // Each LatLng emitted by zzc.zza() replaces the vehicle marker's position. Nothing happens if
    // the vehicle holder is empty.
    zzc.zza().observeForever(currentVehicleLatLng -> {
      zzeg vehicleMarker = (zzeg) zzg.getValue();
      if (vehicleMarker != null) {
        zzee markerBuilder = vehicleMarker.zzd();
        markerBuilder.zzb(currentVehicleLatLng);
        zzg.setValue(markerBuilder.zze());
      }
    });
    // Each emitted value provides both the path (zzb()) and the intervals (zzc()) for the active
    // route, which is then rebuilt and published.
    zzc.zzb().observeForever(polylinePathArrayList -> {
      zzed routeDataValue = (zzed) zzh.getValue();
      if (routeDataValue != null) {
        zzeb routeBuilder = routeDataValue.zzf();
        routeBuilder.zzb(polylinePathArrayList.zzb());
        routeBuilder.zzc(polylinePathArrayList.zzc());
        zzh.setValue(routeBuilder.zzg());
      }
    });
  }

  /**
   * Called by the zza callback after it has forwarded the update to zzc.
   */
  public final void zzA(zzba tripInfo) {
    this.zzk = tripInfo;
  }

  @Override
  public final TripInfo zza() {
    return this.zzk;
  }

  @Override
  public final TripModel zzb() {
    return zzb;
  }

  @Override
  public final String zzc() {
    // The trip ID is worked out again from the model's trip name on every call.
    return TripName.create(zzb.getTripName()).getTripId();
  }

  @Override
  public final void zzd() {
    // zzj() on the model runs before the callback is registered, and zzc.zzg() runs last.
    zzb.zzj();
    zzb.registerTripCallback(zzj);
    zzc.zzg();
  }

  @Override
  public final void zze() {
    // These steps mirror zzd: the callback is unregistered first, then zzc.zze() is called.
    zzb.unregisterTripCallback(zzj);
    zzc.zze();
  }

  @Override
  public final String zzf() {
    // Returns the random UUID made in the base constructor.
    return this.zza;
  }

  @Override
  public final zzjh zzg() {
    // Builds the list in the order vehicle, pickup, dropoff and skips null values, so it holds
    // between zero and three entries. Intermediate markers are not included; zzi returns those.
    zzeg vehicleMarker = (zzeg) zzg.getValue();
    zzeg pickupMarker = (zzeg) zzd.getValue();
    zzeg dropoffMarker = (zzeg) zze.getValue();
    zzjg markerListBuilder = new zzjg();
    if (vehicleMarker != null) {
      markerListBuilder.zze(vehicleMarker);
    }
    if (pickupMarker != null) {
      markerListBuilder.zze(pickupMarker);
    }
    if (dropoffMarker != null) {
      markerListBuilder.zze(dropoffMarker);
    }
    return markerListBuilder.zzf();
  }

  @Override
  public final zzjh zzh() {
    // The active route comes first and the remaining route second.
    zzed activeRouteData = (zzed) zzh.getValue();
    zzed remainingRouteData = (zzed) zzi.getValue();
    zzjg polylineListBuilder = new zzjg();
    if (activeRouteData != null) {
      polylineListBuilder.zze(activeRouteData);
    }
    if (remainingRouteData != null) {
      polylineListBuilder.zze(remainingRouteData);
    }
    return polylineListBuilder.zzf();
  }

  @Override
  public final zzjh zzi() {
    zzdy intermediateMarkers = (zzdy) zzf.getValue();
    // The single zzdy value is wrapped in a list, or zzjh.zzh() is returned when the holder is
    // empty.
    return (intermediateMarkers == null) ? zzjh.zzh()
        : zzjh.zzi(intermediateMarkers);
  }

  @Override
  public final zzdw zzj() {
    // Returns the holder's current value, which may be null.
    return (zzdw) zzc.zzc().getValue();
  }

  @Override
  public final zzjh zzk() {
    // Returns the holders, not their values, in the same vehicle, pickup, dropoff order as zzg, so
    // observers see later changes.
    return zzjh.zzk(zzg, zzd, zze);
  }

  @Override
  public final zzjh zzl() {
    return zzjh.zzi(zzf);
  }

  @Override
  public final zzjh zzm() {
    // The remaining route comes before the active one here, the opposite of zzh.
    return zzjh.zzj(zzi, zzh);
  }

  @Override
  public final MutableLiveData zzn() {
    return zzc.zzc();
  }

  @Override
  public final LiveData zzo() {
    return zzc.zzd();
  }

  @Override
  public final void zzp(zzef identifier, MarkerOptions options) {
    // Ordinals 0 to 3 select pickup, dropoff, intermediate and vehicle, which depends on the
    // declaration order of zzef. Reordering its constants would send options to the wrong holder.
    // Any other ordinal is ignored.
    switch (identifier.ordinal()) {
      case 0:
        // Pickup marker.
        zzeg pickupMarker = (zzeg) zzd.getValue();
        if (pickupMarker != null) {
          zzee pickupBuilder = pickupMarker.zzd();
          pickupBuilder.zzc(options);
          zzd.setValue(pickupBuilder.zze());
        }
        break;
      case 1:
        // Dropoff marker.
        zzeg dropoffMarker = (zzeg) zze.getValue();
        if (dropoffMarker != null) {
          zzee dropoffBuilder = dropoffMarker.zzd();
          dropoffBuilder.zzc(options);
          zze.setValue(dropoffBuilder.zze());
        }
        break;
      case 2:
        // Intermediate destination markers.
        zzdy intermediateMarkers = (zzdy) zzf.getValue();
        if (intermediateMarkers != null) {
          zzdx intermediateBuilder = intermediateMarkers.zze();
          intermediateBuilder.zzd(options);
          zzf.setValue(intermediateBuilder.zzf());
        }
        break;
      case 3:
        // Vehicle marker.
        zzeg vehicleMarker = (zzeg) zzg.getValue();
        if (vehicleMarker != null) {
          zzee vehicleBuilder = vehicleMarker.zzd();
          vehicleBuilder.zzc(options);
          zzg.setValue(vehicleBuilder.zze());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public final void zzq(zzec identifier, PolylineOptions options) {
    // Ordinal 0 selects the active route and ordinal 1 the remaining route, following the
    // declaration order of zzec.
    switch (identifier.ordinal()) {
      case 0:
        // Active route.
        zzed activeRouteData = (zzed) zzh.getValue();
        if (activeRouteData != null) {
          zzeb activeRouteBuilder = activeRouteData.zzf();
          activeRouteBuilder.zze(options);
          zzh.setValue(activeRouteBuilder.zzg());
        }
        break;
      case 1:
        // Remaining route.
        zzed remainingRouteData = (zzed) zzi.getValue();
        if (remainingRouteData != null) {
          zzeb remainingRouteBuilder = remainingRouteData.zzf();
          remainingRouteBuilder.zze(options);
          zzi.setValue(remainingRouteBuilder.zzg());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public final void zzr(zzec identifier, TrafficStyle trafficStyle) {
    switch (identifier.ordinal()) {
      case 0:
        // Active route.
        zzed activeRouteData = (zzed) zzh.getValue();
        // A null style is ignored, so a style cannot be cleared through this method.
        if (activeRouteData != null && trafficStyle != null) {
          zzeb activeRouteBuilder = activeRouteData.zzf();
          activeRouteBuilder.zzd(trafficStyle);
          zzh.setValue(activeRouteBuilder.zzg());
        }
        break;
      case 1:
        // Remaining route.
        zzed remainingRouteData = (zzed) zzi.getValue();
        if (remainingRouteData != null && trafficStyle != null) {
          zzeb remainingRouteBuilder = remainingRouteData.zzf();
          remainingRouteBuilder.zzd(trafficStyle);
          zzi.setValue(remainingRouteBuilder.zzg());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public final void zzs() {
    // Goes through start(), so the zzs call and error reporting both apply.
    this.start();
  }

  public final zzel zzv() {
    return zzc;
  }

  public final MutableLiveData zzw() {
    return zzd;
  }

  public final MutableLiveData zzx() {
    return zze;
  }

  public final MutableLiveData zzy() {
    return zzf;
  }

  /**
   * Returns the remaining-route holder, zzi, not the active route.
   */
  public final MutableLiveData zzz() {
    return zzi;
  }
}
