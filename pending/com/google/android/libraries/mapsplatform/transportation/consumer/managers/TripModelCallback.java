/*
 * Listener base class for trip updates. Every method has an empty body, so a subclass overrides
 * only the events it needs and ignores the rest. Most methods receive the current TripInfo
 * together with a single changed value. onTripInfoChanged instead takes a TripUpdate, and
 * onTripUpdated takes only the TripInfo.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.gms.internal.transportation_consumer.TripUpdate;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripUpdateError;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

import java.util.List;

public abstract class TripModelCallback {

    /**
     * Deprecated status callback; onTripStatusUpdate below takes the same arguments.
     */
    @Deprecated
    public void onTripStatusUpdated(TripInfo tripInfo, int i) {}

    public void onTripInfoChanged(TripUpdate update) {}

    /**
     * The Long here is boxed, so an override that unboxes it must handle null, and the same holds
     * for the Long and Integer parameters below.
     */
    public void onTripETAToNextWaypointUpdated(TripInfo tripInfo, Long l) {}

    public void onTripActiveRouteUpdated(TripInfo tripInfo, Route route) {}

    public void onTripRemainingRouteUpdated(TripInfo tripInfo, Route route) {}

    public void onTripActiveRouteRemainingDistanceUpdated(TripInfo tripInfo, Integer num) {}

    public void onTripRemainingRouteDistanceUpdated(TripInfo tripInfo, Integer num) {}

    public void onTripActiveRouteTrafficUpdated(TripInfo tripInfo, TrafficData trafficData) {}

    public void onTripRemainingRouteTrafficUpdated(TripInfo tripInfo, TrafficData trafficData) {}

    public void onTripPickupLocationUpdated(TripInfo tripInfo, TerminalLocation terminalLocation) {}

    public void onTripDropoffLocationUpdated(TripInfo tripInfo, TerminalLocation terminalLocation) {}

    public void onTripDropoffTimeUpdated(TripInfo tripInfo, Long l) {}

    public void onTripPickupTimeUpdated(TripInfo tripInfo, Long l) {}

    public void onTripUpdated(TripInfo tripInfo) {}

    public void onTripUpdateError(TripInfo tripInfo, TripUpdateError tripUpdateError) {}

    public void onTripVehicleLocationUpdated(TripInfo tripInfo, VehicleLocation vehicleLocation) {}

    public void onTripRemainingWaypointsUpdated(TripInfo tripInfo, List<TripWaypoint> list) {}

    public void onTripIntermediateDestinationsUpdated(TripInfo tripInfo, List<TerminalLocation> list) {}

    /**
     * Public no-argument constructor, so subclasses, including anonymous ones, can be created
     * directly.
     */
    public TripModelCallback() {
    }

    /**
     * Non-deprecated counterpart of onTripStatusUpdated with the same (TripInfo, int) arguments.
     * Neither calls the other, so overriding one does not receive calls made to the other.
     */
    public void onTripStatusUpdate(TripInfo tripInfo, int status) {}
}
