/*
 * Runs one pairing-flow navigation step for a pairing coordinator, and most of its steps move back
 * to a fixed screen rather than one level. popBackStack(id, inclusive) removes every destination
 * above the given one, and removes that one too when inclusive is true. Steps 0 and 3 therefore
 * remove the pairing info selection screen as well, while step 4 keeps the pickup address screen
 * as the new top. Steps 1, 2 and the default move forward with BookingLogHelper.navigate, step 5
 * pops once, and a null controller turns any step into a no-op.
 */
package app.navigation;

import app.support.BookingLogHelper;
import com.belronex.fleetcars.R;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class PairingNavigationRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int actionId;
    public final PairingCoordinatorImpl coordinator;

    /**
     * Takes the same arguments as NavigationRunnable, but the step numbers map to different moves.
     */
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
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController = pairingCoordinatorImpl.getNavController();
                if (navController != null) {
                    // Inclusive is true, so the info selection screen itself is also removed. If
                    // that screen isn't on the stack, nothing is popped and the false result is
                    // ignored.
                    navController.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            case 1:
                // Only the label in the null check's message differs from the other branches; the
                // check and its failure are the same.
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "$this_run");
                NavController navController2 = pairingCoordinatorImpl.getNavController();
                if (navController2 != null) {
                    BookingLogHelper.navigate(navController2, R.id.nav_graph_ride_tracking_pending_ride_tracking, R.id.nav_graph_ride_tracking_action_pending_ride_tracking);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController3 = pairingCoordinatorImpl.getNavController();
                if (navController3 != null) {
                    BookingLogHelper.navigate(navController3, R.id.nav_graph_booking_pairing_finalization_payment_selector, R.id.nav_graph_booking_pairing_finalization_action_payment_selector);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController4 = pairingCoordinatorImpl.getNavController();
                if (navController4 != null) {
                    // Step 3 performs exactly the same pop as step 0.
                    navController4.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController5 = pairingCoordinatorImpl.getNavController();
                if (navController5 != null) {
                    // Inclusive is false, so the pickup address screen stays and becomes the
                    // visible destination. This branch uses a booking graph id from within the
                    // pairing runner.
                    navController5.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController6 = pairingCoordinatorImpl.getNavController();
                if (navController6 != null) {
                    navController6.popBackStack();
                    return;
                }
                return;
            // Step 6 and any other unmatched number open pairing finalization.
            default:
                Intrinsics.checkNotNullParameter(pairingCoordinatorImpl, "this$0");
                NavController navController7 = pairingCoordinatorImpl.getNavController();
                if (navController7 != null) {
                    BookingLogHelper.navigate(navController7, R.id.nav_graph_pairing_pairing_finalization, R.id.nav_graph_pairing_action_pairing_finalization);
                    return;
                }
                return;
        }
    }
}
