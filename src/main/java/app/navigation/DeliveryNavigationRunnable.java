/*
 * Runs one step of the delivery ordering flow against the delivery coordinator's NavController.
 * Step 0 opens the payment methods sheet and the default branch opens the delivery date sheet.
 * Each of these first asks the coordinator whether the matching fragment class is already on top,
 * and does nothing if it is, so repeating the step while that sheet shows has no effect. Steps 1
 * to 3 pop the back stack once, and steps 4 and 5 move forward to driver details and destination
 * search through BookingLogHelper.navigate. Every step skips its work when the controller is null.
 */
package app.navigation;

import app.support.BookingLogHelper;
import com.belronex.fleetcars.R;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryNavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    public final PlaceDeliveryCoordinatorImpl coordinator;

    /**
     * No range check is made; any number other than 0 to 5 runs the default date sheet step.
     */
    public DeliveryNavigationRunnable(PlaceDeliveryCoordinatorImpl placeDeliveryCoordinator, int i) {
        this.actionId = i;
        this.coordinator = placeDeliveryCoordinator;
    }

    /**
     * Each branch checks the coordinator for null and throws if it is, before any lookup.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        PlaceDeliveryCoordinatorImpl placeDeliveryCoordinator = this.coordinator;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(placeDeliveryCoordinator, "this$0");
                // The guard names the fragment class by its fully qualified name as a plain
                // string, which the compiler does not check against any class.
                if (!placeDeliveryCoordinator.isTopFragment("app.booking.paymentmethods.PaymentMethodListFragment")) {
                    NavController navController = placeDeliveryCoordinator.getNavController();
                    if (navController != null) {
                        BookingLogHelper.navigate(navController, R.id.nav_graph_delivery_payment_methods_bottom_sheet_fragment, R.id.nav_graph_delivery_action_payment_selector);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(placeDeliveryCoordinator, "this$0");
                NavController navController2 = placeDeliveryCoordinator.getNavController();
                if (navController2 != null) {
                    // Steps 1, 2 and 3 are identical single pops, and the return value of
                    // popBackStack() is ignored.
                    navController2.popBackStack();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(placeDeliveryCoordinator, "this$0");
                NavController navController3 = placeDeliveryCoordinator.getNavController();
                if (navController3 != null) {
                    navController3.popBackStack();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(placeDeliveryCoordinator, "this$0");
                NavController navController4 = placeDeliveryCoordinator.getNavController();
                if (navController4 != null) {
                    navController4.popBackStack();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(placeDeliveryCoordinator, "this$0");
                NavController navController5 = placeDeliveryCoordinator.getNavController();
                if (navController5 != null) {
                    // Uses the same ride tracking destination and action ids as the driver details
                    // steps in BookingNavigationRunnable and NavigationRunnable.
                    BookingLogHelper.navigate(navController5, R.id.nav_graph_ride_tracking_driver_details, R.id.nav_graph_ride_tracking_action_driver_details);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(placeDeliveryCoordinator, "this$0");
                NavController navController6 = placeDeliveryCoordinator.getNavController();
                if (navController6 != null) {
                    BookingLogHelper.navigate(navController6, R.id.nav_graph_delivery_search_delivery_destination_address, R.id.nav_graph_delivery_action_search_delivery_destination_address);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(placeDeliveryCoordinator, "this$0");
                // The class name is compared exactly as written, including its package path, so it
                // has to stay in step with the date sheet fragment's actual name.
                if (!placeDeliveryCoordinator.isTopFragment("com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment")) {
                    NavController navController7 = placeDeliveryCoordinator.getNavController();
                    if (navController7 != null) {
                        BookingLogHelper.navigate(navController7, R.id.nav_graph_delivery_date_bottom_sheet_fragment, R.id.nav_graph_delivery_action_date_selector);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
