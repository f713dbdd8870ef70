/*
 * Runs one of two prebooking edit steps, each of which passes a single string to the next screen.
 * Step 0 opens the vehicle list with the value stored under "fleetId", and any other number opens
 * via address search with the value under "id". The coordinator's NavController is fetched when
 * run, and a null controller skips the step.
 */
package app.navigation;

import android.os.Bundle;

import com.belronex.fleetcars.R;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleNavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    // Fleet id or via address id, depending on actionId.
    public final String argument;
    public final PlaceBookingCoordinatorImpl coordinator;

    /**
     * Takes the string first, then the coordinator, then the step number, matching
     * BookingRatingNavigationRunnable's three-argument form.
     */
    public VehicleNavigationRunnable(String str, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
        this.actionId = i;
        this.argument = str;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        String str = this.argument;
        switch (i) {
            case 0:
                // The string is null-checked before the coordinator, so a null value throws here
                // instead of going into the Bundle. The default branch does the same check under a
                // different label.
                Intrinsics.checkNotNullParameter(str, "$fleetId");
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fleetId", str);
                    navController.navigate(R.id.nav_graph_booking_action_edit_pre_booking_confirmation_vehicle_list, bundle);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "$id");
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController2 = placeBookingCoordinatorImpl.getNavController();
                if (navController2 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", str);
                    navController2.navigate(R.id.nav_graph_booking_action_search_prebooking_confirmation_via_address, bundle2);
                    return;
                }
                return;
        }
    }
}
