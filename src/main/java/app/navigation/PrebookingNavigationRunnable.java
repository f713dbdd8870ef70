/*
 * Runs one step of the prebooking confirmation and editing flow for a booking coordinator, chosen
 * by a number fixed at construction. run() looks up the coordinator's NavController each time and,
 * when one exists, takes one of three kinds of move. It pops once, pops back to the pickup address
 * screen while keeping it, or moves forward to a sub-screen through BookingLogHelper.navigate,
 * such as address search, flight tracker, payment selector, notes, coupons, date or cancellation
 * reasons. Numbers 0 to 19 are matched one by one, and any other number runs the default branch.
 * No step passes arguments, and none reports whether its move succeeded.
 */
package app.navigation;

import app.support.BookingLogHelper;
import com.belronex.fleetcars.R;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shares PlaceBookingCoordinatorImpl with the booking, rating and vehicle runners but numbers its
 * steps on its own, so step numbers are not interchangeable between these classes.
 */
public final class PrebookingNavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    /**
     * Read only in run(), so the controller each step uses is whatever the coordinator returns at
     * that moment.
     */
    public final PlaceBookingCoordinatorImpl coordinator;

    /**
     * The number is not validated; any value is accepted, and unmatched values reach the default
     * branch at run time.
     */
    public PrebookingNavigationRunnable(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
        this.actionId = i;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    /**
     * Every branch checks the coordinator for null first and throws if it is. A runner built with
     * null therefore fails only when run, not when constructed.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        // Steps 0, 3, 9, 12, 13, 15, 16 and 18 are plain single pops; they differ only in the
        // number callers choose.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController2 = placeBookingCoordinatorImpl.getNavController();
                if (navController2 != null) {
                    // Opens pickup address search for the prebooking confirmation screen; step 6
                    // opens the matching destination address search.
                    BookingLogHelper.navigate(navController2, R.id.nav_graph_booking_search_prebooking_confirmation_pickup_address, R.id.nav_graph_booking_action_search_prebooking_confirmation_pickup_address);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController3 = placeBookingCoordinatorImpl.getNavController();
                if (navController3 != null) {
                    // Inclusive is false, so the pickup address screen remains and becomes
                    // current. A false return when that screen isn't on the stack is ignored, and
                    // step 14 does the same.
                    navController3.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController4 = placeBookingCoordinatorImpl.getNavController();
                if (navController4 != null) {
                    navController4.popBackStack();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController5 = placeBookingCoordinatorImpl.getNavController();
                if (navController5 != null) {
                    // Step 4 opens the flight tracker from the booking screen, while step 17 opens
                    // the separate flight tracker of the edit prebooking screen.
                    BookingLogHelper.navigate(navController5, R.id.nav_graph_booking_flight_tracker, R.id.nav_graph_booking_action_flight_tracker);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController6 = placeBookingCoordinatorImpl.getNavController();
                if (navController6 != null) {
                    // Steps 5 and 11 pair a booking destination id with an action id from the
                    // offer graph naming, and both values go unchanged to
                    // BookingLogHelper.navigate.
                    BookingLogHelper.navigate(navController6, R.id.nav_graph_booking_payment_selector, R.id.nav_graph_offer_action_payment_selector);
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController7 = placeBookingCoordinatorImpl.getNavController();
                if (navController7 != null) {
                    BookingLogHelper.navigate(navController7, R.id.nav_graph_booking_search_prebooking_confirmation_destination_address, R.id.nav_graph_booking_action_search_prebooking_confirmation_destination_address);
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController8 = placeBookingCoordinatorImpl.getNavController();
                if (navController8 != null) {
                    // Step 7 lists the cancellation reasons, while the default branch opens the
                    // custom reason screen.
                    BookingLogHelper.navigate(navController8, R.id.nav_graph_prebooking_confirmation_cancellation_reasons, R.id.nav_graph_prebooking_confirmation_action_cancellation_reasons);
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController9 = placeBookingCoordinatorImpl.getNavController();
                if (navController9 != null) {
                    // Opens booking notes; like every forward step here, it passes no Bundle.
                    BookingLogHelper.navigate(navController9, R.id.nav_graph_booking_notes, R.id.nav_graph_booking_action_notes);
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController10 = placeBookingCoordinatorImpl.getNavController();
                if (navController10 != null) {
                    navController10.popBackStack();
                    return;
                }
                return;
            case 10:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController11 = placeBookingCoordinatorImpl.getNavController();
                if (navController11 != null) {
                    // Step 10 enters the edit prebooking confirmation screen. Its own sub-screens
                    // are step 17 for the flight tracker and step 19 for the date.
                    BookingLogHelper.navigate(navController11, R.id.nav_graph_booking_edit_pre_booking_confirmation, R.id.nav_graph_booking_action_edit_pre_booking_confirmation);
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController12 = placeBookingCoordinatorImpl.getNavController();
                if (navController12 != null) {
                    BookingLogHelper.navigate(navController12, R.id.nav_graph_booking_coupons, R.id.nav_graph_offer_action_coupons);
                    return;
                }
                return;
            case 12:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController13 = placeBookingCoordinatorImpl.getNavController();
                if (navController13 != null) {
                    navController13.popBackStack();
                    return;
                }
                return;
            case 13:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController14 = placeBookingCoordinatorImpl.getNavController();
                if (navController14 != null) {
                    navController14.popBackStack();
                    return;
                }
                return;
            case 14:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController15 = placeBookingCoordinatorImpl.getNavController();
                if (navController15 != null) {
                    // Step 14 repeats step 2's pop back to the pickup address screen.
                    navController15.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            case 15:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController16 = placeBookingCoordinatorImpl.getNavController();
                if (navController16 != null) {
                    navController16.popBackStack();
                    return;
                }
                return;
            case 16:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController17 = placeBookingCoordinatorImpl.getNavController();
                if (navController17 != null) {
                    navController17.popBackStack();
                    return;
                }
                return;
            case 17:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController18 = placeBookingCoordinatorImpl.getNavController();
                if (navController18 != null) {
                    BookingLogHelper.navigate(navController18, R.id.nav_graph_booking_edit_pre_booking_confirmation_flight_tracker, R.id.nav_graph_booking_action_edit_pre_booking_confirmation_flight_tracker);
                    return;
                }
                return;
            case 18:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController19 = placeBookingCoordinatorImpl.getNavController();
                if (navController19 != null) {
                    navController19.popBackStack();
                    return;
                }
                return;
            case 19:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController20 = placeBookingCoordinatorImpl.getNavController();
                if (navController20 != null) {
                    BookingLogHelper.navigate(navController20, R.id.nav_graph_booking_edit_pre_booking_confirmation_date, R.id.nav_graph_booking_action_edit_pre_booking_confirmation_date);
                    return;
                }
                return;
            // Step 20 and any other unmatched number, including negatives, land here.
            default:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController21 = placeBookingCoordinatorImpl.getNavController();
                if (navController21 != null) {
                    BookingLogHelper.navigate(navController21, R.id.nav_graph_prebooking_confirmation_custom_cancellation_reason, R.id.nav_graph_ride_tracking_action_pending_ride_tracking);
                    return;
                }
                return;
        }
    }
}
