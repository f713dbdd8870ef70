/*
 * Runs one step of the pairing flow for a pairing coordinator, which provides both a NavController
 * and a flow launcher. Most steps either pop the back stack once or move forward through
 * BookingLogHelper.navigate with a destination id and an action id. Step 4 pops and then hands off
 * to another flow through the launcher. Numbers outside 0 to 5 open the pairing destination
 * screen.
 */
package app.navigation;

import app.navigation2.Flow;
import app.support.BookingLogHelper;
import app.util2.FlowTargets;
import com.belronex.fleetcars.R;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    public final PairingCoordinatorImpl coordinator;

    /**
     * Shares PairingCoordinatorImpl with PairingNavigationRunnable. The two classes number their
     * steps independently, so the same number means a different move in each.
     */
    public NavigationRunnable(PairingCoordinatorImpl pairingCoordinatorImpl, int i) {
        this.actionId = i;
        this.coordinator = pairingCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        PairingCoordinatorImpl pairingCoordinatorImpl = this.coordinator;
        // Steps 0, 1 and 3 are plain single pops whose boolean result is ignored.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController = pairingCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController2 = pairingCoordinatorImpl.getNavController();
                if (navController2 != null) {
                    navController2.popBackStack();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController3 = pairingCoordinatorImpl.getNavController();
                if (navController3 != null) {
                    BookingLogHelper.navigate(navController3, R.id.nav_graph_ride_tracking_driver_details, R.id.nav_graph_ride_tracking_action_driver_details);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController4 = pairingCoordinatorImpl.getNavController();
                if (navController4 != null) {
                    navController4.popBackStack();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController5 = pairingCoordinatorImpl.getNavController();
                if (navController5 != null) {
                    // Step 4 pops first, so the current pairing screen leaves the stack before the
                    // next flow starts.
                    navController5.popBackStack();
                }
                // Unlike every other branch, this launch runs even when the controller was null,
                // so the next flow starts whether or not the pop happened. The launcher receives
                // the fixed target and a null second argument.
                Flow target = FlowTargets.TARGET;
                pairingCoordinatorImpl.getFlowLauncher().launch(target, null);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController6 = pairingCoordinatorImpl.getNavController();
                if (navController6 != null) {
                    BookingLogHelper.navigate(navController6, R.id.nav_graph_pairing_pairing_info_selection, R.id.nav_graph_pairing_action_pairing_info_selection);
                    return;
                }
                return;
            // Step 6 and any other unmatched number, including negatives, end up here.
            default:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController7 = pairingCoordinatorImpl.getNavController();
                if (navController7 != null) {
                    BookingLogHelper.navigate(navController7, R.id.nav_graph_pairing_pairing_destination, R.id.nav_graph_pairing_action_pairing_destination);
                    return;
                }
                return;
        }
    }
}
