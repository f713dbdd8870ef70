package app.navigation;

import app.support.BookingLogHelper;
import com.belronex.fleetcars.R;
import x4.l_2;
import zz.Intrinsics;

public final class PairingNavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    public final PairingCoordinatorImpl coordinator;

    public PairingNavigationRunnable(PairingCoordinatorImpl pairingCoordinatorImpl, int i) {
        this.actionId = i;
        this.coordinator = pairingCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        PairingCoordinatorImpl pairingCoordinatorImpl = this.coordinator;
        switch (i) {
            case 0:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController = pairingCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.q(R.id_2.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            case 1:
                Intrinsics.f(pairingCoordinatorImpl, "$this_run");
                l_2 navController2 = pairingCoordinatorImpl.getNavController();
                if (navController2 != null) {
                    BookingLogHelper.navigate(navController2, R.id_2.nav_graph_ride_tracking_pending_ride_tracking, R.id_2.nav_graph_ride_tracking_action_pending_ride_tracking);
                    return;
                }
                return;
            case 2:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController3 = pairingCoordinatorImpl.getNavController();
                if (navController3 != null) {
                    BookingLogHelper.navigate(navController3, R.id_2.nav_graph_booking_pairing_finalization_payment_selector, R.id_2.nav_graph_booking_pairing_finalization_action_payment_selector);
                    return;
                }
                return;
            case 3:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController4 = pairingCoordinatorImpl.getNavController();
                if (navController4 != null) {
                    navController4.q(R.id_2.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            case 4:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController5 = pairingCoordinatorImpl.getNavController();
                if (navController5 != null) {
                    navController5.q(R.id_2.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            case 5:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController6 = pairingCoordinatorImpl.getNavController();
                if (navController6 != null) {
                    navController6.p();
                    return;
                }
                return;
            default:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController7 = pairingCoordinatorImpl.getNavController();
                if (navController7 != null) {
                    BookingLogHelper.navigate(navController7, R.id_2.nav_graph_pairing_pairing_finalization, R.id_2.nav_graph_pairing_action_pairing_finalization);
                    return;
                }
                return;
        }
    }
}
