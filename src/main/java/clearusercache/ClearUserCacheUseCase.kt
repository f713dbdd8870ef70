/*
 * Declares one suspending clear operation that reports its outcome as a Result.
 */
package clearusercache

import result.Result

interface ClearUserCacheUseCase {
    suspend fun clear(): Result
}
