/*
 * Runs one booking navigation step that needs a single string argument, which is either a booking
 * id or a fleet id stored under the key that step expects. Step 0 opens the custom cancellation
 * reason screen, step 1 opens the booking rating screen, and any other number opens the offers
 * screen. Each step looks up the coordinator's NavController when run and does nothing if it is
 * null.
 */
package app.navigation;

import android.os.Bundle;

import com.belronex.fleetcars.R;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class BookingRatingNavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    public final PlaceBookingCoordinatorImpl coordinator;
    // Booking id or fleet id, depending on actionId.
    public final String argument;

    /**
     * This two-argument form always selects step 0, the cancellation reason screen, whatever
     * booking id is given.
     */
    public BookingRatingNavigationRunnable(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, String str) {
        this.actionId = 0;
        this.coordinator = placeBookingCoordinatorImpl;
        this.argument = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        String str = this.argument;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    // bundleOf stores the booking id under "bookingId" even when it is null;
                    // unlike step 1, step 0 does not check the id first.
                    navController.navigate(R.id.nav_graph_prebooking_confirmation_action_custom_cancellation_reason, BundleKt.bundleOf(new Pair<>("bookingId", str)));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                // A null booking id skips step 1 entirely, so the rating screen never opens
                // without an id.
                if (str != null) {
                    NavController navController2 = placeBookingCoordinatorImpl.getNavController();
                    if (navController2 != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bookingId", str);
                        navController2.navigate(R.id.nav_graph_booking_action_booking_rating, bundle);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The fleet id is checked before the coordinator, so a null id throws here instead
                // of reaching the Bundle.
                Intrinsics.checkNotNullParameter(str, "$fleetId");
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController3 = placeBookingCoordinatorImpl.getNavController();
                if (navController3 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("fleetId", str);
                    navController3.navigate(R.id.nav_graph_booking_action_offers, bundle2);
                    return;
                }
                return;
        }
    }

    /**
     * The argument order differs from the other constructor: the id comes first, then the
     * coordinator, then the step number.
     */
    public BookingRatingNavigationRunnable(String str, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
        this.actionId = i;
        this.argument = str;
        this.coordinator = placeBookingCoordinatorImpl;
    }
}
