package result

import app.error.AppError

/**
 * Result wrapper class that is used to represent results that might be loading or be in erroneous state.
 */
sealed class Result {
  object Loading : Result()
  data class ErrorResult(val error: AppError? = null) : Result()
}
