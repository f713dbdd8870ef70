/*
 * Component method that PrebookingDetailsBaseFragment calls once to inject a
 * SelriTecDetailsFragment.
 */
package app.selritec;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.SelriTecDetailsFragment;

public interface SelriTecDetailsInjector {
    void injectSelriTecDetails(SelriTecDetailsFragment selriTecDetailsFragment);
}
