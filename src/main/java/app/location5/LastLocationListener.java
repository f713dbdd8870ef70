/*
 * Play services completion callback that stores a successful last-known location result on its
 * LocationRepositoryImpl.
 */
package app.location5;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LastLocationListener implements OnCompleteListener<Location> {
    public final LocationRepositoryImpl owner;

    public LastLocationListener(LocationRepositoryImpl obj) {
        this.owner = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Location> task) {
        LocationRepositoryImpl locationRepositoryImpl = this.owner;
        // On failure nothing is written, so lastLocation keeps its previous value, possibly null;
        // a successful task whose result is null does store null.
        if (task.isSuccessful()) {
            locationRepositoryImpl.lastLocation = (Location) task.getResult();
        }
    }
}
