package app.ui

import androidx.compose.runtime.Composable
import app.booking.model.BookingDetailsModel
import app.cell.model.PrimaryButtonModel

// The summary and its two buttons in the form the prebooking confirmation calls them.

@Composable
fun BookingSummary(bookingDetailsModel: BookingDetailsModel) = BookingSummary(bookingDetailsModel, null, null)

@Composable
fun ActionButtons(leftActionModel: PrimaryButtonModel, rightActionModel: PrimaryButtonModel) =
    ActionButtons(editButton = leftActionModel, addToCalendarButton = rightActionModel)
