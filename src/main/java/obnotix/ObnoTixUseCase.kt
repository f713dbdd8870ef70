/*
 * Declares one suspend operation that takes domain fields and returns a Result.
 */
package obnotix

import domain2.DomainFields
import result.Result

interface ObnoTixUseCase {
    suspend fun obnoTix(fields: DomainFields): Result
}
