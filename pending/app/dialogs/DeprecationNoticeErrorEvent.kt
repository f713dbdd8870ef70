/*
 * Shows a non-dismissible deprecation dialog with fixed title, message and button text. Its two
 * launch actions reach callers only through the getter overrides below, because neither is passed
 * to the base constructor.
 */
package app.dialogs

import app.navigation.DeprecationNoticeLaunchAction
import app.navigation.FlowStartLaunchAction
import com.belronex.fleetcars.R

data class DeprecationNoticeErrorEvent(
    private val positiveAction: DeprecationNoticeLaunchAction?,
    private val onShownCallback: FlowStartLaunchAction?
) : ErrorDialogEvent(
    titleRes = R.string.deprecation_notice_title,
    messageRes = R.string.deprecation_notice_description,
    primaryButtonRes = R.string.deprecation_notice_cta,
    dismissible = false
) {
    override fun getOnShownCallback(): Function0<Unit>? {
        return onShownCallback
    }

    override fun getPositiveAction(): Function0<Unit>? {
        return positiveAction
    }
}
