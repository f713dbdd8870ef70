package app.dialogs

import com.belronex.fleetcars.R

/** A booking is already planned at that time. */
class DuplicatedPrebookError private constructor() : ErrorDialogEvent(
    titleRes = R.string.duplicated_prebook_not_acknowledged_error_description_title,
    messageRes = R.string.duplicated_prebook_not_acknowledged_error_description
) {
    companion object {
        val instance = DuplicatedPrebookError()
    }
}
