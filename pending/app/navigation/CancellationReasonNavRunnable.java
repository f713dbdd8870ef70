/*
 * Runs one of four cancellation-reason navigations on the coordinator's booking nav controller,
 * chosen by the id fixed at construction. Each one passes the booking id under the key
 * "bookingId". The controller is looked up only when run is called, and when that lookup returns
 * null the run does nothing.
 */
package app.navigation;

import com.belronex.fleetcars.R;

public final class CancellationReasonNavRunnable implements Runnable {
    public final int id;
    public final ElnoViaCoordinatorImpl coordinator;
    public final String bookingId;

    public CancellationReasonNavRunnable(ElnoViaCoordinatorImpl elnoViaCoordinatorImpl, String str, int i) {
        this.id = i;
        this.coordinator = elnoViaCoordinatorImpl;
        this.bookingId = str;
    }

    @Override
    public final void run() {
        int i = this.id;
        String str = this.bookingId;
        ElnoViaCoordinatorImpl elnoViaCoordinatorImpl = this.coordinator;
        // Ids 0 to 2 have their own cases; every other value, such as 3 or -1, takes the default,
        // which uses the custom cancellation reason action from the assigning-driver graph.
        switch (i) {
            case 0:
                x4.l_2 navController = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController != null) {
                    navController.l(R.id.nav_graph_driver_details_action_custom_cancellation_reason, r3.d_2.a(new lz.k_2<>("bookingId", str)));
                }
                break;
            case 1:
                x4.l_2 navController2 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController2 != null) {
                    navController2.l(R.id.nav_graph_waiting_confirmation_action_custom_cancellation_reason, r3.d_2.a(new lz.k_2<>("bookingId", str)));
                }
                break;
            case 2:
                x4.l_2 navController3 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController3 != null) {
                    navController3.l(R.id.nav_graph_driver_details_action_cancellation_reasons, r3.d_2.a(new lz.k_2<>("bookingId", str)));
                }
                break;
            default:
                x4.l_2 navController4 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController4 != null) {
                    navController4.l(R.id.nav_graph_assigning_driver_action_custom_cancellation_reason, r3.d_2.a(new lz.k_2<>("bookingId", str)));
                }
                break;
        }
    }
}
