package app.error

/** The error's id as the payment authorization logs it. */
val AppError.errorId: String? get() = id
