package tippost;

import com.belronex.passengerapp.presentation.screens.tipPostTrip.TipPostTripFragment;

/** Injects the post-trip tip screen; the fragment component implements it. */
public interface TipPostTripInjector {
    void injectTipPostTripFragment(TipPostTripFragment fragment);
}
