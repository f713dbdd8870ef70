/*
 * Runnable that applies one navigation step, chosen by an action code fixed at construction, to
 * the owning navigator's NavController.
 */
package nav.action;

import com.belronex.fleetcars.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;

// Runs one of the payment-methods navigation steps: go back, open add card, or return to the list.
public final class NavigationRunnable implements Runnable {

    public final int action;

    public final ManagePaymentMethodsNavigator owner;

    public NavigationRunnable(ManagePaymentMethodsNavigator owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        ManagePaymentMethodsNavigator owner = this.owner;
        // In every branch owner must be non-null or checkNotNullParameter throws, and a null
        // NavController makes the step a silent no-op.
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NavController navController = owner.findNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NavController navController = owner.findNavController();
                if (navController != null) {
                    // Code 1 follows the add-card action with no arguments bundle.
                    navController.navigate(R.id.nav_graph_manage_payment_methods_action_add_card, null);
                }
                return;
            }
            // Any code other than 0 and 1 pops back to the payment methods destination; passing
            // false keeps that destination on the stack instead of removing it.
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NavController navController = owner.findNavController();
                if (navController != null) {
                    navController.popBackStack(R.id.nav_graph_manage_payment_methods_payment_methods, false);
                }
                return;
            }
        }
    }
}
