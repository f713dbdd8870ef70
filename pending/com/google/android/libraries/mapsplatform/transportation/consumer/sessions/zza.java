/*
 * Copies trip model updates into the LiveData holders of a zzb session. Each location or route
 * callback reads the current value of one holder and returns at once if it is null. Otherwise it
 * makes a builder from that value, writes the new data into it and sets the rebuilt value back on
 * the same holder. Pickup, dropoff, intermediate destinations and the remaining route are handled
 * this way. zza(zzba) instead passes vehicle and waypoint details to the session's zzel and stores
 * the trip info so getData can return it. LiveData.setValue must run on the main thread, so these
 * callbacks must arrive there.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.gms.internal.transportation_consumer.zzaby;
import com.google.android.gms.internal.transportation_consumer.zzba;
import com.google.android.gms.internal.transportation_consumer.zzdk;
import com.google.android.gms.internal.transportation_consumer.zzdx;
import com.google.android.gms.internal.transportation_consumer.zzdy;
import com.google.android.gms.internal.transportation_consumer.zzdz;
import com.google.android.gms.internal.transportation_consumer.zzea;
import com.google.android.gms.internal.transportation_consumer.zzeb;
import com.google.android.gms.internal.transportation_consumer.zzed;
import com.google.android.gms.internal.transportation_consumer.zzee;
import com.google.android.gms.internal.transportation_consumer.zzeg;
import com.google.android.gms.internal.transportation_consumer.zzjc;
import com.google.android.gms.internal.transportation_consumer.zzjh;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

/**
 * Implements the TripModelCallback to listen on content updates to the trip model and pass them
 * on to the session's live data.
 */
final class zza extends TripModelCallback {

  /**
   * The session is kept for the lifetime of the callback and is reached through its zzv, zzw, zzx,
   * zzy, zzz and zzA accessors.
   */
  public zza(zzb session) {
    this.zza = session;
  }

  // Session whose live data is updated from the trip model callbacks.
  final zzb zza;

  @Override
  public final void onTripDropoffLocationUpdated(
      TripInfo tripInfo, TerminalLocation terminalLocation) {
    // The dropoff holder is seeded with a zzeg in the zzb constructor, so the cast holds unless
    // another value type is set on it.
    zzeg dropoffMarker = (zzeg) zza.zzx().getValue();
    if (dropoffMarker == null) {
      return;
    }
    zzee markerBuilder = dropoffMarker.zzd();
    zzdz placeBuilder = zzea.zzc();
    // A null terminal location writes a null LatLng, which clears the position instead of leaving
    // the old one in place.
    placeBuilder.zza(terminalLocation == null ? null : terminalLocation.getLatLng());
    markerBuilder.zzb(placeBuilder.zzd());
    zza.zzx().setValue(markerBuilder.zze());
  }

  @Override
  public final void onTripIntermediateDestinationsUpdated(
      TripInfo tripInfo, List<TerminalLocation> intermediateLocations) {
    zzdy intermediateDestinationMarkers = (zzdy) zza.zzy().getValue();
    if (intermediateDestinationMarkers == null) {
      return;
    }
    zzdx markersBuilder = intermediateDestinationMarkers.zze();
    // A null list is replaced with zzjh.zzh(), the same fallback zzb.zzi uses when there is no
    // value.
    markersBuilder.zzc(intermediateLocations == null
        ? zzjh.zzh() : zzjh.zzo(intermediateLocations));
    zza.zzy().setValue(markersBuilder.zzf());
  }

  @Override
  public final void onTripPickupLocationUpdated(
      TripInfo tripInfo, TerminalLocation terminalLocation) {
    zzeg pickupMarker = (zzeg) zza.zzw().getValue();
    if (pickupMarker == null) {
      return;
    }
    zzee markerBuilder = pickupMarker.zzd();
    zzdz placeBuilder = zzea.zzc();
    // As with dropoff, a null pickup location writes a null LatLng.
    placeBuilder.zza(terminalLocation == null ? null : terminalLocation.getLatLng());
    markerBuilder.zzb(placeBuilder.zzd());
    zza.zzw().setValue(markerBuilder.zze());
  }

  @Override
  public final void onTripRemainingRouteTrafficUpdated(
      TripInfo tripInfo, TrafficData remainingTrafficData) {
    zzed remainingRouteData = (zzed) zza.zzz().getValue();
    // Unlike the pickup and dropoff callbacks, null traffic data leaves the route untouched.
    if (remainingTrafficData == null || remainingRouteData == null) {
      return;
    }
    zzeb routeBuilder = remainingRouteData.zzf();
    // The path and the speed-reading intervals both come from the same TrafficData, so they
    // describe one route.
    routeBuilder.zzb(remainingTrafficData.getPath());
    routeBuilder.zzc(remainingTrafficData.getSpeedReadingIntervals());
    zza.zzz().setValue(routeBuilder.zzg());
  }

  @Override
  public final void onTripRemainingWaypointsUpdated(
      TripInfo tripInfo, List<TripWaypoint> waypoints) {
    zzed remainingRouteData = (zzed) zza.zzz().getValue();
    if (remainingRouteData == null) {
      return;
    }
    // The traffic style is read from the remaining route value, where zzb.zzr stores it.
    TrafficStyle trafficStyle = remainingRouteData.zzd();
    // Keeps the traffic-based path while the traffic layer is visible.
    if (trafficStyle != null
        && trafficStyle.getTrafficVisibility() != null && trafficStyle.getTrafficVisibility()) {
      return;
    }
    // This default is used when tripInfo or its remaining route is missing. In that case the
    // route's path is reset rather than left unchanged.
    zzjc remainingWaypoints = zzjc.zzi();
    if (tripInfo != null && tripInfo.getTripRemainingRoute() != null) {
      // The waypoints come from tripInfo's remaining route, not from the waypoints parameter.
      remainingWaypoints = zzjc.zzm(tripInfo.getTripRemainingRoute().getWaypoints());
    }
    zzeb routeBuilder = remainingRouteData.zzf();
    routeBuilder.zzb(remainingWaypoints);
    // The intervals are reset to the same zzjc.zzi() value. Otherwise intervals from an earlier
    // traffic update would stay paired with a path they no longer match.
    routeBuilder.zzc(zzjc.zzi());
    zza.zzz().setValue(routeBuilder.zzg());
  }

  @Override
  public final void zza(zzba tripInfo) {
    zzaby vehicleInfo = tripInfo.zze();
    zzdk factorsInfo = tripInfo.zzl();
    zzjc tripWaypoint = tripInfo.zzo();
    TripWaypoint intermediateTripWaypoint = null;
    // A linear scan keeps the first waypoint whose trip ID equals tripInfo.zzr(). For example,
    // with waypoints [A for t1, B for t2] and zzr() = t2, B is chosen and the loop stops at index
    // 1. If the list is null, empty or has no match, the result stays null. Each waypoint's trip
    // ID must be non-null, because equals is called on it.
    if (tripWaypoint != null && !tripWaypoint.isEmpty()) {
      int n = tripWaypoint.size();
      for (int i = 0; i < n; i++) {
        TripWaypoint iterator = (TripWaypoint) tripWaypoint.get(i);
        if (iterator.getTripId().equals(tripInfo.zzr())) {
          intermediateTripWaypoint = iterator;
          break;
        }
      }
    }
    // Gives the session's zzel the vehicle info, the zzdk value, the matched waypoint (possibly
    // null) and two more values from tripInfo, in this argument order.
    zza.zzv().zzf(
        vehicleInfo,
        factorsInfo,
        intermediateTripWaypoint,
        tripInfo.zzu(),
        tripInfo.zzm());
    // The trip info is stored only after it has been forwarded, so getData returns it from this
    // point on.
    zza.zzA(tripInfo);
  }
}
