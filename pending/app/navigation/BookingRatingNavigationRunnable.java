package app.navigation;

import android.os.Bundle;

import com.belronex.fleetcars.R;
import lz.Pair;
import r3.d_2;
import x4.l_2;
import zz.Intrinsics;

public final class BookingRatingNavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    public final PlaceBookingCoordinatorImpl coordinator;
    // Booking id or fleet id, depending on actionId.
    public final String argument;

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
                Intrinsics.f(placeBookingCoordinatorImpl, "this$0");
                l_2 navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.l(R.id_2.nav_graph_prebooking_confirmation_action_custom_cancellation_reason, d_2.a(new Pair<>("bookingId", str)));
                    return;
                }
                return;
            case 1:
                Intrinsics.f(placeBookingCoordinatorImpl, "this$0");
                if (str != null) {
                    l_2 navController2 = placeBookingCoordinatorImpl.getNavController();
                    if (navController2 != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bookingId", str);
                        navController2.l(R.id_2.nav_graph_booking_action_booking_rating, bundle);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.f(str, "$fleetId");
                Intrinsics.f(placeBookingCoordinatorImpl, "this$0");
                l_2 navController3 = placeBookingCoordinatorImpl.getNavController();
                if (navController3 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("fleetId", str);
                    navController3.l(R.id_2.nav_graph_booking_action_offers, bundle2);
                    return;
                }
                return;
        }
    }

    public BookingRatingNavigationRunnable(String str, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
        this.actionId = i;
        this.argument = str;
        this.coordinator = placeBookingCoordinatorImpl;
    }
}
