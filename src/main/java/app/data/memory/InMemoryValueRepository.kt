/*
 * Stores one value in memory next to a separate flag, so a saved null still counts as stored and
 * differs from a cleared holder.
 */
package app.data.memory

import app.common.current.CurrentValueRepository
import app.error.AppError
import gateway.Gateway
import result.Outcome
import result.Result

/**
 * Holds one value in memory, for as long as the app runs.
 */
class InMemoryValueRepository<T> : CurrentValueRepository, Gateway<T> {
    @Volatile
    private var value: T? = null

    /**
     * Kept apart from value because a null value alone cannot tell "saved null" from "nothing
     * saved".
     */
    @Volatile
    private var hasValue: Boolean = false

    override fun get(): Outcome<T> {
        // The cast is unchecked. With a nullable T, a saved null comes back as a success holding
        // null.
        @Suppress("UNCHECKED_CAST")
        return if (hasValue) Outcome.SuccessOutcome(value as T) else Outcome.ErrorOutcome(AppError("No value stored."))
    }

    override fun clear(): Result.Loading {
        value = null
        hasValue = false
        return Result.Loading
    }

    override fun save(value: T): Result.Loading {
        this.value = value
        hasValue = true
        return Result.Loading
    }
}
