/*
 * Covers three use-case outcomes: fleet data, an AppError, or nothing.
 */
package app.result

import app.error.AppError
import domain.DomainFleets

sealed class UseCaseResult {
  data class Success(val data: DomainFleets) : UseCaseResult()
  data class Error(val error: AppError) : UseCaseResult()
  object Empty : UseCaseResult()
}
