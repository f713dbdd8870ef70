package app.navigation;

import app.booking.paymentmethods.PaymentMethodListFragment;
import app.support.BookingLogHelper;
import com.belronex.fleetcars.R;
import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment;
import x4.l_2;
import zz.Intrinsics;

public final class DeliveryNavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    public final PlaceDeliveryCoordinator coordinator;

    public DeliveryNavigationRunnable(PlaceDeliveryCoordinator placeDeliveryCoordinator, int i) {
        this.actionId = i;
        this.coordinator = placeDeliveryCoordinator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        PlaceDeliveryCoordinator placeDeliveryCoordinator = this.coordinator;
        switch (i) {
            case 0:
                Intrinsics.f(placeDeliveryCoordinator, "this$0");
                if (!placeDeliveryCoordinator.isTopFragment(PaymentMethodListFragment.class.getName())) {
                    l_2 navController = placeDeliveryCoordinator.getNavController();
                    if (navController != null) {
                        BookingLogHelper.navigate(navController, R.id_2.nav_graph_delivery_payment_methods_bottom_sheet_fragment, R.id_2.nav_graph_delivery_action_payment_selector);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.f(placeDeliveryCoordinator, "this$0");
                l_2 navController2 = placeDeliveryCoordinator.getNavController();
                if (navController2 != null) {
                    navController2.p();
                    return;
                }
                return;
            case 2:
                Intrinsics.f(placeDeliveryCoordinator, "this$0");
                l_2 navController3 = placeDeliveryCoordinator.getNavController();
                if (navController3 != null) {
                    navController3.p();
                    return;
                }
                return;
            case 3:
                Intrinsics.f(placeDeliveryCoordinator, "this$0");
                l_2 navController4 = placeDeliveryCoordinator.getNavController();
                if (navController4 != null) {
                    navController4.p();
                    return;
                }
                return;
            case 4:
                Intrinsics.f(placeDeliveryCoordinator, "this$0");
                l_2 navController5 = placeDeliveryCoordinator.getNavController();
                if (navController5 != null) {
                    BookingLogHelper.navigate(navController5, R.id_2.nav_graph_ride_tracking_driver_details, R.id_2.nav_graph_ride_tracking_action_driver_details);
                    return;
                }
                return;
            case 5:
                Intrinsics.f(placeDeliveryCoordinator, "this$0");
                l_2 navController6 = placeDeliveryCoordinator.getNavController();
                if (navController6 != null) {
                    BookingLogHelper.navigate(navController6, R.id_2.nav_graph_delivery_search_delivery_destination_address, R.id_2.nav_graph_delivery_action_search_delivery_destination_address);
                    return;
                }
                return;
            default:
                Intrinsics.f(placeDeliveryCoordinator, "this$0");
                if (!placeDeliveryCoordinator.isTopFragment(DeliveryDateBottomSheetFragment.class.getName())) {
                    l_2 navController7 = placeDeliveryCoordinator.getNavController();
                    if (navController7 != null) {
                        BookingLogHelper.navigate(navController7, R.id_2.nav_graph_delivery_date_bottom_sheet_fragment, R.id_2.nav_graph_delivery_action_date_selector);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
