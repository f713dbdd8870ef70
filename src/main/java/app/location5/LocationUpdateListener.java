/*
 * Location listener that writes each update into its repository's currentLocation field.
 */
package app.location5;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

public final class LocationUpdateListener implements LocationListener {
    public final LocationRepositoryImpl owner;

    public LocationUpdateListener(LocationRepositoryImpl obj) {
        this.owner = obj;
    }

    @Override // com.google.android.gms.location.LocationListener
    public final void onLocationChanged(Location location) {
        LocationRepositoryImpl locationRepositoryImpl = this.owner;
        // Each update overwrites the previous value, so only the most recent location is kept.
        locationRepositoryImpl.currentLocation = location;
    }
}
