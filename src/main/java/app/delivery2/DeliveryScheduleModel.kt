/*
 * Holds the schedule section's state; by default it is hidden, with no date and an inert button.
 */
package app.delivery2

import app.cell.model.PrimaryButtonModel

data class DeliveryScheduleModel(
    val isVisible: Boolean = false,
    val scheduledDate: String? = null,
    val scheduleButton: PrimaryButtonModel = PrimaryButtonModel(text = "", onClick = NoOpAction)
)
