package app.prebooking

/** The edit screen's date row (EditDateRef): opens the date and time sheet through the constructor's date selection ref. */
internal fun EditPrebookingViewModel.requestEditDate() = onSaved()
