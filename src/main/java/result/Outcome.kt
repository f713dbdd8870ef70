package result

import app.error.AppError

/**
 * Outcome wrapper class that is used to represent results, which can be in 2 states - success or error state. Success state should be coverd with a generic param.
 */
sealed class Outcome<out T> {
  data class ErrorOutcome(val error: AppError? = null) : Outcome<Nothing>()
  data class SuccessOutcome<out T>(val data: T) : Outcome<T>()

  fun successOrNull(): T? = (this as? SuccessOutcome)?.data
}
