/*
 * Carries out one step of the booking screen flow as a Runnable, so a caller can hand a navigation
 * move to whatever runs it later. The constructor fixes a step number and a booking coordinator.
 * run() switches on that number and does one of three things: it pops the coordinator's
 * NavController back stack, or it moves forward through BookingLogHelper.navigate with a
 * destination id and an action id, or it navigates by action id with an empty Bundle. The
 * controller is fetched from the coordinator at run time, not at construction, and every branch
 * does nothing when it is null. Numbers outside 0 to 16 fall to the default branch.
 */
package app.navigation;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.support.BookingLogHelper;
import com.belronex.fleetcars.R;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are final, so one instance repeats the same step each time run() is called.
 */
public final class BookingNavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    /**
     * Supplies the NavController for every step and, for step 15, the activity provider. It is
     * read only inside run().
     */
    public final PlaceBookingCoordinatorImpl coordinator;

    /**
     * The coordinator comes first, then the step number. No range check is made here, so a number
     * outside 0 to 16 only shows up when run() takes the default branch.
     */
    public BookingNavigationRunnable(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, int i) {
        this.actionId = i;
        this.coordinator = placeBookingCoordinatorImpl;
    }

    /**
     * Each branch first checks that the coordinator is non-null and throws if it is not. It then
     * looks up the controller, and a null controller turns the step into a silent no-op rather
     * than an error.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = this.coordinator;
        // Steps 0, 1, 2, 8, 9, 11, 13 and 16 all do the same single popBackStack(); they differ
        // only in the number callers pass.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    // popBackStack() returns false when nothing could be popped, but the result is
                    // ignored here, so an empty stack goes unreported.
                    navController.popBackStack();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController2 = placeBookingCoordinatorImpl.getNavController();
                if (navController2 != null) {
                    navController2.popBackStack();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController3 = placeBookingCoordinatorImpl.getNavController();
                if (navController3 != null) {
                    navController3.popBackStack();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController4 = placeBookingCoordinatorImpl.getNavController();
                if (navController4 != null) {
                    BookingLogHelper.navigate(navController4, R.id.nav_graph_ride_tracking_action_payment_authorization_confirmation, R.id.nav_graph_ride_tracking_action_payment_authorization_confirmation);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController5 = placeBookingCoordinatorImpl.getNavController();
                if (navController5 != null) {
                    BookingLogHelper.navigate(navController5, R.id.nav_graph_booking_play_store_rating_dialog_fragment, R.id.nav_graph_booking_action_play_store_rating_dialog_fragment);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                // The Bundle is built before the controller lookup and stays empty, so the offer
                // action is reached with an arguments object but no values in it.
                Bundle bundle = new Bundle();
                NavController navController6 = placeBookingCoordinatorImpl.getNavController();
                if (navController6 != null) {
                    // navigate(int, Bundle) resolves the id as an action from the current
                    // destination. If that action is unknown there, the Navigation library throws
                    // IllegalArgumentException.
                    navController6.navigate(R.id.nav_graph_booking_action_offer, bundle);
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController7 = placeBookingCoordinatorImpl.getNavController();
                if (navController7 != null) {
                    BookingLogHelper.navigate(navController7, R.id.nav_graph_ride_tracking_assigning_driver, R.id.nav_graph_ride_tracking_action_assigning_driver);
                    return;
                }
                return;
            // Step 7 combines two moves. It first pops the current destination, so the offer
            // action is resolved from the screen beneath it, and then navigates with an empty
            // Bundle.
            case 7:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController8 = placeBookingCoordinatorImpl.getNavController();
                if (navController8 != null) {
                    navController8.popBackStack();
                }
                Bundle bundle2 = new Bundle();
                // The controller is fetched again rather than reused. If the first lookup was
                // null, the pop is skipped, but the navigate is still attempted with whatever this
                // second lookup returns.
                NavController navController9 = placeBookingCoordinatorImpl.getNavController();
                if (navController9 != null) {
                    navController9.navigate(R.id.nav_graph_booking_action_offer, bundle2);
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController10 = placeBookingCoordinatorImpl.getNavController();
                if (navController10 != null) {
                    navController10.popBackStack();
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController11 = placeBookingCoordinatorImpl.getNavController();
                if (navController11 != null) {
                    navController11.popBackStack();
                    return;
                }
                return;
            case 10:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController12 = placeBookingCoordinatorImpl.getNavController();
                if (navController12 != null) {
                    BookingLogHelper.navigate(navController12, R.id.nav_graph_booking_custom_fields, R.id.nav_graph_booking_action_custom_fields);
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController13 = placeBookingCoordinatorImpl.getNavController();
                if (navController13 != null) {
                    navController13.popBackStack();
                    return;
                }
                return;
            case 12:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController14 = placeBookingCoordinatorImpl.getNavController();
                if (navController14 != null) {
                    BookingLogHelper.navigate(navController14, R.id.nav_graph_booking_pre_booking_confirmation, R.id.nav_graph_booking_action_pre_booking_confirmation);
                    return;
                }
                return;
            case 13:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController15 = placeBookingCoordinatorImpl.getNavController();
                if (navController15 != null) {
                    navController15.popBackStack();
                    return;
                }
                return;
            case 14:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController16 = placeBookingCoordinatorImpl.getNavController();
                if (navController16 != null) {
                    BookingLogHelper.navigate(navController16, R.id.nav_graph_booking_date, R.id.nav_graph_booking_action_date);
                    return;
                }
                return;
            case 15:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                // Step 15 needs an activity; when the provider returns none, nothing happens at
                // all, not even a pop.
                ComponentActivity activity = placeBookingCoordinatorImpl.getActivityProvider().getCurrentActivity();
                if (activity != null) {
                    // the rating sheet closes: the activity's back doesn't reach the nav host's dialog destinations
                    NavController navController19 = placeBookingCoordinatorImpl.getNavController();
                    // popBackStack(id, true) removes the rating destination and everything above
                    // it, and it returns false when that destination isn't on the stack. A false
                    // result or a null controller hands back handling to the activity's
                    // onBackPressed() instead.
                    if (navController19 == null || !navController19.popBackStack(R.id.nav_graph_booking_booking_rating, true)) {
                        activity.onBackPressed();
                    }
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
            // Reached for any number not matched above, including negatives, so an unknown step
            // opens driver details rather than failing.
            default:
                Intrinsics.checkNotNullParameter(placeBookingCoordinatorImpl, "this$0");
                NavController navController18 = placeBookingCoordinatorImpl.getNavController();
                if (navController18 != null) {
                    BookingLogHelper.navigate(navController18, R.id.nav_graph_ride_tracking_driver_details, R.id.nav_graph_ride_tracking_action_driver_details);
                    return;
                }
                return;
        }
    }
}
