/*
 * Injection entry point the generated component implements to fill a PendingElnoViaFragment.
 */
package app.hilt.fragments;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment;

public interface PendingElnoViaInjector {
    void injectPendingElnoViaFragment(PendingElnoViaFragment pendingElnoViaFragment);
}
