/*
 * Runs one of ten delivery and booking navigation steps on the place-delivery coordinator's
 * androidx NavController, chosen by the id given at construction. Each step fetches the controller
 * when run and does nothing if it is null. Five branches call popBackStack() to remove the top
 * destination: 0, 2, 3, 8 and the default. Case 7 pops back to pickup address. Cases 1, 4, 5 and 6
 * go forward through BookingLogHelper.navigate with a destination and an action id.
 */
package app.navigation;

import com.belronex.fleetcars.R;

import androidx.navigation.NavController;

import app.support.BookingLogHelper;

public final class BookingNavRunnable implements Runnable {
    public final int id;
    public final PlaceDeliveryCoordinatorImpl coordinator;

    public BookingNavRunnable(PlaceDeliveryCoordinatorImpl placeDeliveryCoordinator, int i) {
        this.id = i;
        this.coordinator = placeDeliveryCoordinator;
    }

    @Override
    public final void run() {
        int i = this.id;
        PlaceDeliveryCoordinatorImpl placeDeliveryCoordinator = this.coordinator;
        // Any id outside 0 to 8, such as 9 or -1, takes the default and pops once.
        switch (i) {
            case 0:
                NavController navController = placeDeliveryCoordinator.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            case 1:
                NavController navController2 = placeDeliveryCoordinator.getNavController();
                if (navController2 != null) {
                    // BookingLogHelper.navigate is given the target destination together with the
                    // action id that reaches it.
                    BookingLogHelper.navigate(navController2, R.id.nav_graph_delivery_order_form, R.id.nav_graph_delivery_action_order_form);
                }
                break;
            case 2:
                NavController navController3 = placeDeliveryCoordinator.getNavController();
                if (navController3 != null) {
                    navController3.popBackStack();
                }
                break;
            case 3:
                NavController navController4 = placeDeliveryCoordinator.getNavController();
                if (navController4 != null) {
                    navController4.popBackStack();
                }
                break;
            case 4:
                NavController navController5 = placeDeliveryCoordinator.getNavController();
                if (navController5 != null) {
                    BookingLogHelper.navigate(navController5, R.id.nav_graph_delivery_search_delivery_pickup_address, R.id.nav_graph_delivery_action_search_delivery_pickup_address);
                }
                break;
            case 5:
                NavController navController6 = placeDeliveryCoordinator.getNavController();
                if (navController6 != null) {
                    BookingLogHelper.navigate(navController6, R.id.nav_graph_booking_pre_booking_confirmation, R.id.nav_graph_booking_action_pre_booking_confirmation);
                }
                break;
            case 6:
                NavController navController7 = placeDeliveryCoordinator.getNavController();
                if (navController7 != null) {
                    // Same destination and action as ElnoViaStateRunnable case 4, but with no
                    // check that the pending fragment is already shown.
                    BookingLogHelper.navigate(navController7, R.id.nav_graph_ride_tracking_pending_ride_tracking, R.id.nav_graph_ride_tracking_action_pending_ride_tracking);
                }
                break;
            case 7:
                NavController navController8 = placeDeliveryCoordinator.getNavController();
                if (navController8 != null) {
                    // With inclusive set to false, pickup address stays on top. If it is not on
                    // the back stack, popBackStack returns false and nothing is popped.
                    navController8.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                }
                break;
            case 8:
                NavController navController9 = placeDeliveryCoordinator.getNavController();
                if (navController9 != null) {
                    // Id 8 and the default behave the same as ids 0, 2 and 3.
                    navController9.popBackStack();
                }
                break;
            default:
                NavController navController10 = placeDeliveryCoordinator.getNavController();
                if (navController10 != null) {
                    navController10.popBackStack();
                }
                break;
        }
    }
}
