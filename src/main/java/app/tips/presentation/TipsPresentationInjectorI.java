package app.tips.presentation;

import com.belronex.passengerapp.presentation.screens.tips.presentation.SetCustomTipMenuFragment;

/** Injects the custom-tip screen; the fragment component implements it (FullComponentBase names it). */
public interface TipsPresentationInjectorI {
    void injectSetCustomTipMenuFragment(SetCustomTipMenuFragment fragment);
}
