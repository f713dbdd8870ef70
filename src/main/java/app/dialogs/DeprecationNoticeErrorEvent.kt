/*
 * Builds a deprecation-notice dialog event with fixed strings and dismissible set to false,
 * handing its two optional launch actions to the base event as callbacks.
 */
package app.dialogs

import app.navigation.DeprecationNoticeLaunchAction
import app.navigation.FlowStartLaunchAction
import com.belronex.fleetcars.R

internal data class DeprecationNoticeErrorEvent(
    private val positiveLaunchAction: DeprecationNoticeLaunchAction?,
    private val onShownLaunchAction: FlowStartLaunchAction?
) : ErrorDialogEvent(
    titleRes = R.string.deprecation_notice_title,
    messageRes = R.string.deprecation_notice_description,
    primaryButtonRes = R.string.deprecation_notice_cta,
    dismissible = false
) {
    /**
     * Each launch action is itself a Function0<Unit>, so it serves directly as the callback; null
     * yields no callback.
     */
    override val onShownCallback: Function0<Unit>? get() {
        return onShownLaunchAction
    }

    override val positiveAction: Function0<Unit>? get() {
        return positiveLaunchAction
    }
}
