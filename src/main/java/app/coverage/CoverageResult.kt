/*
 * Three-way result of a coverage lookup: an offer, no coverage, or an error.
 */
package app.coverage

import app.error.AppError
import domain.DomainOffer

sealed class CoverageResult {
    data class Success(val data: DomainOffer) : CoverageResult()
    data object NoCoverageError : CoverageResult()
    data class Error(val error: AppError) : CoverageResult()
}
