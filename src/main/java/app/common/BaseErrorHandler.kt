package app.common

/** The custom cancellation reason's text check, under the name the prebooking's custom reason view model gives it. */
typealias BaseErrorHandler = fees.validation.InputValidator
