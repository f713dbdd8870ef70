package util

/** The custom cancellation reason's text check, under the name the ride's custom reason view models give it. */
typealias CollectionsUtil = fees.validation.InputValidator
