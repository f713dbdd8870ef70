package app.actions

/** The time picker a date sheet opens: the booking coordinator's. */
typealias TimePickerJoRef = TimePickerFunction
