package app.navigation;

import com.belronex.fleetcars.R;

import app.support.BookingLogHelper;

public final class BookingNavRunnable implements Runnable {
    public final int id;
    public final PlaceDeliveryCoordinator coordinator;

    public BookingNavRunnable(PlaceDeliveryCoordinator placeDeliveryCoordinator, int i) {
        this.id = i;
        this.coordinator = placeDeliveryCoordinator;
    }

    @Override
    public final void run() {
        int i = this.id;
        PlaceDeliveryCoordinator placeDeliveryCoordinator = this.coordinator;
        switch (i) {
            case 0:
                x4.l_2 navController = placeDeliveryCoordinator.getNavController();
                if (navController != null) {
                    navController.p();
                }
                break;
            case 1:
                x4.l_2 navController2 = placeDeliveryCoordinator.getNavController();
                if (navController2 != null) {
                    BookingLogHelper.navigate(navController2, R.id.nav_graph_delivery_order_form, R.id.nav_graph_delivery_action_order_form);
                }
                break;
            case 2:
                x4.l_2 navController3 = placeDeliveryCoordinator.getNavController();
                if (navController3 != null) {
                    navController3.p();
                }
                break;
            case 3:
                x4.l_2 navController4 = placeDeliveryCoordinator.getNavController();
                if (navController4 != null) {
                    navController4.p();
                }
                break;
            case 4:
                x4.l_2 navController5 = placeDeliveryCoordinator.getNavController();
                if (navController5 != null) {
                    BookingLogHelper.navigate(navController5, R.id.nav_graph_delivery_search_delivery_pickup_address, R.id.nav_graph_delivery_action_search_delivery_pickup_address);
                }
                break;
            case 5:
                x4.l_2 navController6 = placeDeliveryCoordinator.getNavController();
                if (navController6 != null) {
                    BookingLogHelper.navigate(navController6, R.id.nav_graph_booking_pre_booking_confirmation, R.id.nav_graph_booking_action_pre_booking_confirmation);
                }
                break;
            case 6:
                x4.l_2 navController7 = placeDeliveryCoordinator.getNavController();
                if (navController7 != null) {
                    BookingLogHelper.navigate(navController7, R.id.nav_graph_ride_tracking_pending_ride_tracking, R.id.nav_graph_ride_tracking_action_pending_ride_tracking);
                }
                break;
            case 7:
                x4.l_2 navController8 = placeDeliveryCoordinator.getNavController();
                if (navController8 != null) {
                    navController8.q(R.id.nav_graph_booking_pickup_address, false);
                }
                break;
            case 8:
                x4.l_2 navController9 = placeDeliveryCoordinator.getNavController();
                if (navController9 != null) {
                    navController9.p();
                }
                break;
            default:
                x4.l_2 navController10 = placeDeliveryCoordinator.getNavController();
                if (navController10 != null) {
                    navController10.p();
                }
                break;
        }
    }
}
