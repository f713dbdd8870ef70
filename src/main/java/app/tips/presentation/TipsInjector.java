/*
 * Declares the single call that injects dependencies into the tips activity.
 */
package app.tips.presentation;

import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

public interface TipsInjector {
    void injectTipsActivity(TipsActivity activity);
}
