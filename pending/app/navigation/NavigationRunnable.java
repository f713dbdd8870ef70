package app.navigation;

import app.navigation2.FlowTarget;
import app.support.BookingLogHelper;
import app.util2.FlowTargets;
import com.belronex.fleetcars.R;
import x4.l_2;
import zz.Intrinsics;

public final class NavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    public final PairingCoordinatorImpl coordinator;

    public NavigationRunnable(PairingCoordinatorImpl pairingCoordinatorImpl, int i) {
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
                    navController.p();
                    return;
                }
                return;
            case 1:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController2 = pairingCoordinatorImpl.getNavController();
                if (navController2 != null) {
                    navController2.p();
                    return;
                }
                return;
            case 2:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController3 = pairingCoordinatorImpl.getNavController();
                if (navController3 != null) {
                    BookingLogHelper.navigate(navController3, R.id_2.nav_graph_ride_tracking_driver_details, R.id_2.nav_graph_ride_tracking_action_driver_details);
                    return;
                }
                return;
            case 3:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController4 = pairingCoordinatorImpl.getNavController();
                if (navController4 != null) {
                    navController4.p();
                    return;
                }
                return;
            case 4:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController5 = pairingCoordinatorImpl.getNavController();
                if (navController5 != null) {
                    navController5.p();
                }
                FlowTarget target = FlowTargets.TARGET;
                pairingCoordinatorImpl.coordinator.navigate(target, null);
                return;
            case 5:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController6 = pairingCoordinatorImpl.getNavController();
                if (navController6 != null) {
                    BookingLogHelper.navigate(navController6, R.id_2.nav_graph_pairing_pairing_info_selection, R.id_2.nav_graph_pairing_action_pairing_info_selection);
                    return;
                }
                return;
            default:
                Intrinsics.f(pairingCoordinatorImpl, "this$0");
                l_2 navController7 = pairingCoordinatorImpl.getNavController();
                if (navController7 != null) {
                    BookingLogHelper.navigate(navController7, R.id_2.nav_graph_pairing_pairing_destination, R.id_2.nav_graph_pairing_action_pairing_destination);
                    return;
                }
                return;
        }
    }
}
