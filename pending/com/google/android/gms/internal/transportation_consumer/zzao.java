/*
 * Holds one snapshot of a trip's state as a zzba, in 26 final fields. These cover the trip name
 * and its status and type codes, pickup and dropoff points and times, remaining waypoints, vehicle
 * id and passenger count. They also cover the current route segment with its distance, end point
 * and traffic, intermediate destinations, vehicle location and several zzaby values. The
 * constructor stores each argument as passed, and every getter and zz-named accessor returns one
 * field. equals and hashCode cover all 26 fields in the same order. zzn hands the instance to a
 * new zzan.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.Location;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

class zzao extends zzba {
  /**
   * Trip name; equals and hashCode call its methods without a null check, so it must be non-null.
   */
  private final String zza;
  /**
   * zzb and zzd back the deprecated getTripStatus and getTripType, while zzc and zze back the
   * current variants; all four are compared with == and hashed as their raw int values.
   */
  private final int zzb;
  private final int zzc;
  private final int zzd;
  private final int zze;
  private final TerminalLocation zzf;
  /**
   * Boxed Long rather than long, so a null time is allowed; equals treats two nulls as matching.
   */
  private final Long zzg;
  private final TerminalLocation zzh;
  private final Long zzi;
  /**
   * Raw List stored by the reference passed; getRemainingWaypoints hands it out as
   * List<TripWaypoint> with no element check.
   */
  private final List zzj;
  private final String zzk;
  private final Integer zzl;
  private final Integer zzm;
  /**
   * The zzaby, zzdi and zzre fields from here down are exposed only through accessors zza to zzm,
   * never through public getters.
   */
  private final zzaby zzn;
  private final zzaby zzo;
  private final zzdi zzp;
  private final zzre zzq;
  private final zzaby zzr;
  private final TripWaypoint zzs;
  private final TrafficData zzt;
  private final zzaby zzu;
  private final zzaby zzv;
  /**
   * Returned both by getIntermediateDestinations as a List and by zzj_3, so zzjc is assignable to
   * List.
   */
  private final zzjc zzw;
  private final zzaby zzx;
  /**
   * Compared and hashed through a Location-typed local, so zzdk is assignable to Location.
   */
  private final zzdk zzy;
  private final zzal zzz;

  /**
   * Assigns each argument to the field of matching position with no validation or copying; every
   * argument except tripName may be null.
   */
  public zzao(
      String tripName,
      int tripStatus,
      int currentTripStatus,
      int tripType,
      int currentTripType,
      TerminalLocation pickupPoint,
      Long pickupTimeMillis,
      TerminalLocation dropoffPoint,
      Long dropoffTimeMillis,
      List remainingWaypoints,
      String vehicleId,
      Integer numberOfPassengers,
      Integer intermediateDestinationIndex,
      zzaby remainingWaypointsVersion,
      zzaby remainingWaypointsRouteVersion,
      zzdi currentRouteSegment,
      zzre currentRouteSegmentRemainingDistance,
      zzaby currentRouteSegmentVersion,
      TripWaypoint currentRouteSegmentEndPoint,
      TrafficData currentRouteSegmentTraffic,
      zzaby currentRouteSegmentTrafficVersion,
      zzaby etaToNextWaypoint,
      zzjc intermediateDestinations,
      zzaby intermediateDestinationsVersion,
      zzdk vehicleLocationInternal,
      zzal durationToNextWaypoint) {
    this.zza = tripName;
    this.zzb = tripStatus;
    this.zzc = currentTripStatus;
    this.zzd = tripType;
    this.zze = currentTripType;
    this.zzf = pickupPoint;
    this.zzg = pickupTimeMillis;
    this.zzh = dropoffPoint;
    this.zzi = dropoffTimeMillis;
    this.zzj = remainingWaypoints;
    this.zzk = vehicleId;
    this.zzl = numberOfPassengers;
    this.zzm = intermediateDestinationIndex;
    this.zzn = remainingWaypointsVersion;
    this.zzo = remainingWaypointsRouteVersion;
    this.zzp = currentRouteSegment;
    this.zzq = currentRouteSegmentRemainingDistance;
    this.zzr = currentRouteSegmentVersion;
    this.zzs = currentRouteSegmentEndPoint;
    this.zzt = currentRouteSegmentTraffic;
    this.zzu = currentRouteSegmentTrafficVersion;
    this.zzv = etaToNextWaypoint;
    this.zzw = intermediateDestinations;
    this.zzx = intermediateDestinationsVersion;
    this.zzy = vehicleLocationInternal;
    this.zzz = durationToNextWaypoint;
  }

  /**
   * Returns false at the first field that differs, checking fields in declaration order. The other
   * object is read only through zzba accessors, so any zzba reporting the same values counts as
   * equal. Example: two instances that differ only in numberOfPassengers, 2 against null, pass
   * every earlier check, fail there and return false.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // A null argument also ends here, because instanceof is false for null.
    if (!(obj instanceof zzba)) {
      return false;
    }
    zzba tripInfo = (zzba) obj;
    // tripName uses equals and the four int codes use ==; only when all five match do the nullable
    // checks begin.
    if (this.zza.equals(tripInfo.getTripName()) && this.zzb == tripInfo.getTripStatus() && this.zzc == tripInfo.getCurrentTripStatus() && this.zzd == tripInfo.getTripType() && this.zze == tripInfo.getCurrentTripType()) {
      Location pickupPoint = this.zzf;
      // Each nullable field matches when both sides are null, or when this side's equals accepts
      // the other side's value.
      if ((pickupPoint == null ? tripInfo.getPickupPoint() == null : pickupPoint.equals(tripInfo.getPickupPoint()))) {
        Long pickupTimeMillis = this.zzg;
        if ((pickupTimeMillis == null ? tripInfo.getPickupTimeMillis() == null : pickupTimeMillis.equals(tripInfo.getPickupTimeMillis()))) {
          Location dropoffPoint = this.zzh;
          if ((dropoffPoint == null ? tripInfo.getDropoffPoint() == null : dropoffPoint.equals(tripInfo.getDropoffPoint()))) {
            Long dropoffTimeMillis = this.zzi;
            if ((dropoffTimeMillis == null ? tripInfo.getDropoffTimeMillis() == null : dropoffTimeMillis.equals(tripInfo.getDropoffTimeMillis()))) {
              List remainingWaypoints = this.zzj;
              if ((remainingWaypoints == null ? tripInfo.getRemainingWaypoints() == null : remainingWaypoints.equals(tripInfo.getRemainingWaypoints()))) {
                String vehicleId = this.zzk;
                if ((vehicleId == null ? tripInfo.getVehicleId() == null : vehicleId.equals(tripInfo.getVehicleId()))) {
                  Integer numberOfPassengers = this.zzl;
                  if ((numberOfPassengers == null ? tripInfo.getNumberOfPassengers() == null : numberOfPassengers.equals(tripInfo.getNumberOfPassengers()))) {
                    Integer intermediateDestinationIndex = this.zzm;
                    if (intermediateDestinationIndex == null ? tripInfo.getIntermediateDestinationIndex() == null : intermediateDestinationIndex.equals(tripInfo.getIntermediateDestinationIndex())) {
                      zzaby remainingWaypointsVersion = this.zzn;
                      // From here the other side is read through zz-named accessors, each matched
                      // with the field it returns in this class: zza pairs with zzn, zzb with zzo,
                      // and so on through zzm with zzz.
                      if ((remainingWaypointsVersion == null ? tripInfo.zza() == null : remainingWaypointsVersion.equals(tripInfo.zza()))) {
                        zzaby remainingWaypointsRouteVersion = this.zzo;
                        if ((remainingWaypointsRouteVersion == null ? tripInfo.zzb() == null : remainingWaypointsRouteVersion.equals(tripInfo.zzb()))) {
                          zzdi currentRouteSegment = this.zzp;
                          if ((currentRouteSegment == null ? tripInfo.zzc() == null : currentRouteSegment.equals(tripInfo.zzc()))) {
                            zzre remainingDistance = this.zzq;
                            if ((remainingDistance == null ? tripInfo.zzd() == null : remainingDistance.equals(tripInfo.zzd()))) {
                              zzaby currentRouteSegmentVersion = this.zzr;
                              if ((currentRouteSegmentVersion == null ? tripInfo.zze() == null : currentRouteSegmentVersion.equals(tripInfo.zze()))) {
                                TripWaypoint endPoint = this.zzs;
                                if ((endPoint == null ? tripInfo.zzf() == null : endPoint.equals(tripInfo.zzf()))) {
                                  TrafficData traffic = this.zzt;
                                  if ((traffic == null ? tripInfo.zzg() == null : traffic.equals(tripInfo.zzg()))) {
                                    zzaby trafficVersion = this.zzu;
                                    if ((trafficVersion == null ? tripInfo.zzh() == null : trafficVersion.equals(tripInfo.zzh()))) {
                                      zzaby etaToNextWaypoint = this.zzv;
                                      if ((etaToNextWaypoint == null ? tripInfo.zzi() == null : etaToNextWaypoint.equals(tripInfo.zzi()))) {
                                        zzjc intermediateDestinations = this.zzw;
                                        // Uses zzj_3 rather than getIntermediateDestinations; in
                                        // this class both return zzw.
                                        if ((intermediateDestinations == null ? tripInfo.zzj_3() == null : intermediateDestinations.equals(tripInfo.zzj_3()))) {
                                          zzaby intermediateDestinationsVersion = this.zzx;
                                          if ((intermediateDestinationsVersion == null ? tripInfo.zzk() == null : intermediateDestinationsVersion.equals(tripInfo.zzk()))) {
                                            Location vehicleLocation = this.zzy;
                                            if ((vehicleLocation == null ? tripInfo.zzl() == null : vehicleLocation.equals(tripInfo.zzl()))) {
                                              zzal durationToNextWaypoint = this.zzz;
                                              if ((durationToNextWaypoint == null ? tripInfo.zzm() == null : durationToNextWaypoint.equals(tripInfo.zzm()))) {
                                                // Reached only when all 26 comparisons succeed.
                                                return true;
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every mismatch at any nesting level falls through to here.
    return false;
  }

  @Override
  public final int getCurrentTripStatus() {
    return this.zzc;
  }

  @Override
  public final int getCurrentTripType() {
    return this.zze;
  }

  @Override
  public final TerminalLocation getDropoffPoint() {
    return this.zzh;
  }

  @Override
  public final Long getDropoffTimeMillis() {
    return this.zzi;
  }

  @Override
  public final Integer getIntermediateDestinationIndex() {
    return this.zzm;
  }

  /**
   * Same object that zzj_3 returns, typed as a List.
   */
  @Override
  public final List getIntermediateDestinations() {
    return this.zzw;
  }

  @Override
  public final Integer getNumberOfPassengers() {
    return this.zzl;
  }

  @Override
  public final TerminalLocation getPickupPoint() {
    return this.zzf;
  }

  @Override
  public final Long getPickupTimeMillis() {
    return this.zzg;
  }

  /**
   * Hands out the stored list itself, so callers see the same instance that the constructor was
   * given.
   */
  @Override
  public final List<TripWaypoint> getRemainingWaypoints() {
    return this.zzj;
  }

  @Override
  public final String getTripName() {
    return this.zza;
  }

  /**
   * Returns the value fixed at construction; it does not follow currentTripStatus.
   */
  @Override
  @Deprecated
  public final int getTripStatus() {
    return this.zzb;
  }

  /**
   * Returns the value fixed at construction; it does not follow currentTripType.
   */
  @Override
  @Deprecated
  public final int getTripType() {
    return this.zzd;
  }

  @Override
  public final String getVehicleId() {
    return this.zzk;
  }

  /**
   * Folds every field in the order equals checks them: multiply the running hash by 1000003, then
   * XOR in the next field's hash. A null field contributes 0, and int overflow simply wraps. Two
   * zzao instances that are equal therefore give the same hash.
   */
  @Override
  public final int hashCode() {
    // Example: a tripName of "a" has hash 97, and 97 ^ 1000003 gives 999970 to start the fold.
    int hash = this.zza.hashCode() ^ 1000003;
    // The int codes are XORed in directly as their own hash values.
    hash = hash * 1000003 ^ this.zzb;
    hash = hash * 1000003 ^ this.zzc;
    hash = hash * 1000003 ^ this.zzd;
    hash = hash * 1000003 ^ this.zze;
    Location pickupPoint = this.zzf;
    // A null pickup point contributes 0, the same as a value whose hash is 0.
    hash = hash * 1000003 ^ (pickupPoint == null ? 0 : pickupPoint.hashCode());
    Long pickupTimeMillis = this.zzg;
    hash = hash * 1000003 ^ (pickupTimeMillis == null ? 0 : pickupTimeMillis.hashCode());
    Location dropoffPoint = this.zzh;
    hash = hash * 1000003 ^ (dropoffPoint == null ? 0 : dropoffPoint.hashCode());
    Long dropoffTimeMillis = this.zzi;
    hash = hash * 1000003 ^ (dropoffTimeMillis == null ? 0 : dropoffTimeMillis.hashCode());
    List remainingWaypoints = this.zzj;
    hash = hash * 1000003 ^ (remainingWaypoints == null ? 0 : remainingWaypoints.hashCode());
    String vehicleId = this.zzk;
    hash = hash * 1000003 ^ (vehicleId == null ? 0 : vehicleId.hashCode());
    Integer numberOfPassengers = this.zzl;
    hash = hash * 1000003 ^ (numberOfPassengers == null ? 0 : numberOfPassengers.hashCode());
    Integer intermediateDestinationIndex = this.zzm;
    hash = hash * 1000003 ^ (intermediateDestinationIndex == null ? 0 : intermediateDestinationIndex.hashCode());
    zzaby remainingWaypointsVersion = this.zzn;
    hash = hash * 1000003 ^ (remainingWaypointsVersion == null ? 0 : remainingWaypointsVersion.hashCode());
    zzaby remainingWaypointsRouteVersion = this.zzo;
    hash = hash * 1000003 ^ (remainingWaypointsRouteVersion == null ? 0 : remainingWaypointsRouteVersion.hashCode());
    zzdi currentRouteSegment = this.zzp;
    hash = hash * 1000003 ^ (currentRouteSegment == null ? 0 : currentRouteSegment.hashCode());
    zzre remainingDistance = this.zzq;
    hash = hash * 1000003 ^ (remainingDistance == null ? 0 : remainingDistance.hashCode());
    zzaby currentRouteSegmentVersion = this.zzr;
    hash = hash * 1000003 ^ (currentRouteSegmentVersion == null ? 0 : currentRouteSegmentVersion.hashCode());
    TripWaypoint endPoint = this.zzs;
    hash = hash * 1000003 ^ (endPoint == null ? 0 : endPoint.hashCode());
    TrafficData traffic = this.zzt;
    hash = hash * 1000003 ^ (traffic == null ? 0 : traffic.hashCode());
    zzaby trafficVersion = this.zzu;
    hash = hash * 1000003 ^ (trafficVersion == null ? 0 : trafficVersion.hashCode());
    zzaby etaToNextWaypoint = this.zzv;
    hash = hash * 1000003 ^ (etaToNextWaypoint == null ? 0 : etaToNextWaypoint.hashCode());
    zzjc intermediateDestinations = this.zzw;
    hash = hash * 1000003 ^ (intermediateDestinations == null ? 0 : intermediateDestinations.hashCode());
    zzaby intermediateDestinationsVersion = this.zzx;
    hash = hash * 1000003 ^ (intermediateDestinationsVersion == null ? 0 : intermediateDestinationsVersion.hashCode());
    Location vehicleLocation = this.zzy;
    hash = hash * 1000003 ^ (vehicleLocation == null ? 0 : vehicleLocation.hashCode());
    zzal durationToNextWaypoint = this.zzz;
    // The last field is folded into the returned value rather than into hash.
    return hash * 1000003 ^ (durationToNextWaypoint == null ? 0 : durationToNextWaypoint.hashCode());
  }

  /**
   * Builds a string labelled TripInfoInternal with all 26 fields as name=value pairs, in
   * declaration order. The locals only copy fields and change nothing.
   */
  @Override
  public final String toString() {
    zzal durationToNextWaypoint = this.zzz;
    zzdk vehicleLocationInternal = this.zzy;
    zzaby intermediateDestinationsVersion = this.zzx;
    zzjc intermediateDestinations = this.zzw;
    zzaby etaToNextWaypoint = this.zzv;
    zzaby trafficVersion = this.zzu;
    TrafficData traffic = this.zzt;
    TripWaypoint endPoint = this.zzs;
    zzaby currentRouteSegmentVersion = this.zzr;
    zzre remainingDistance = this.zzq;
    zzdi currentRouteSegment = this.zzp;
    zzaby remainingWaypointsRouteVersion = this.zzo;
    zzaby remainingWaypointsVersion = this.zzn;
    List remainingWaypoints = this.zzj;
    String vehicleId = this.zzk;
    // String.valueOf and plain concatenation both print a null field as "null". zzv is labelled
    // ETAToNextWaypoint and zzy is labelled vehicleLocationInternal.
    return "TripInfoInternal{tripName=" + this.zza + ", tripStatus=" + this.zzb + ", currentTripStatus=" + this.zzc + ", tripType=" + this.zzd + ", currentTripType=" + this.zze + ", pickupPoint=" + String.valueOf(this.zzf) + ", pickupTimeMillis=" + String.valueOf(this.zzg) + ", dropoffPoint=" + String.valueOf(this.zzh) + ", dropoffTimeMillis=" + String.valueOf(this.zzi) + ", remainingWaypoints=" + String.valueOf(remainingWaypoints) + ", vehicleId=" + vehicleId + ", numberOfPassengers=" + String.valueOf(this.zzl) + ", intermediateDestinationIndex=" + String.valueOf(this.zzm) + ", remainingWaypointsVersion=" + String.valueOf(remainingWaypointsVersion) + ", remainingWaypointsRouteVersion=" + String.valueOf(remainingWaypointsRouteVersion) + ", currentRouteSegment=" + String.valueOf(currentRouteSegment) + ", currentRouteSegmentRemainingDistance=" + String.valueOf(remainingDistance) + ", currentRouteSegmentVersion=" + String.valueOf(currentRouteSegmentVersion) + ", currentRouteSegmentEndPoint=" + String.valueOf(endPoint) + ", currentRouteSegmentTraffic=" + String.valueOf(traffic) + ", currentRouteSegmentTrafficVersion=" + String.valueOf(trafficVersion) + ", ETAToNextWaypoint=" + String.valueOf(etaToNextWaypoint) + ", intermediateDestinations=" + String.valueOf(intermediateDestinations) + ", intermediateDestinationsVersion=" + String.valueOf(intermediateDestinationsVersion) + ", vehicleLocationInternal=" + String.valueOf(vehicleLocationInternal) + ", durationToNextWaypoint=" + String.valueOf(durationToNextWaypoint) + "}";
  }

  /**
   * Accessors zza through zzm return fields zzn through zzz in order, thirteen letters apart;
   * equals depends on this same pairing.
   */
  @Override
  public final zzaby zza() {
    return this.zzn;
  }

  @Override
  public final zzaby zzb() {
    return this.zzo;
  }

  @Override
  public final zzdi zzc() {
    return this.zzp;
  }

  @Override
  public final zzre zzd() {
    return this.zzq;
  }

  @Override
  public final zzaby zze() {
    return this.zzr;
  }

  @Override
  public final TripWaypoint zzf() {
    return this.zzs;
  }

  @Override
  public final TrafficData zzg() {
    return this.zzt;
  }

  @Override
  public final zzaby zzh() {
    return this.zzu;
  }

  @Override
  public final zzaby zzi() {
    return this.zzv;
  }

  /**
   * Named zzj_3 rather than zzj; it returns the same zzw as getIntermediateDestinations.
   */
  @Override
  public final zzjc zzj_3() {
    return this.zzw;
  }

  @Override
  public final zzaby zzk() {
    return this.zzx;
  }

  @Override
  public final zzdk zzl() {
    return this.zzy;
  }

  @Override
  public final zzal zzm() {
    return this.zzz;
  }

  /**
   * Each call builds a fresh zzan from this instance.
   */
  @Override
  public final zzaz zzn() {
    return new zzan(this);
  }
}
