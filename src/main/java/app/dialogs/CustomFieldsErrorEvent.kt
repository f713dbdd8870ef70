/*
 * A single shared error dialog event with custom-fields title and message.
 */
package app.dialogs

import com.belronex.fleetcars.R

object CustomFieldsErrorEvent : ErrorDialogEvent(
    titleRes = R.string.custom_fields_error_title,
    messageRes = R.string.custom_fields_error_message
)
