/*
 * Declares the single hook HistoryEditVehicleListBase calls, through its cast component, to inject
 * HistoryEditPrebookingVehicleListFragment.
 */
package app.history3;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment;

public interface HistoryEditVehicleListInjector {
    void injectHistoryEditVehicleList(HistoryEditPrebookingVehicleListFragment fragment);
}
