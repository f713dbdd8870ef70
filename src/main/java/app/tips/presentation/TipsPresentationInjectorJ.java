package app.tips.presentation;

import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment;

/** Injects the default-tip screen; the fragment component implements it (FullComponentBase names it). */
public interface TipsPresentationInjectorJ {
    void injectSetDefaultTipMenuFragment(SetDefaultTipMenuFragment fragment);
}
