package update.state

import app.error.AppError

/**
 * Sealed state describing the result of an update check.
 * @see UpdateState.Unknown Status cannot be determined yet.
 * @see UpdateState.Error Failed to determine update status.
 * @see UpdateState.Deprecated App is deprecated and should prompt update.
 * @see UpdateState.UpToDate App is up-to-date.
 *
 */
sealed class UpdateState {
    /**
     * Status cannot be determined yet.
     */
    object Unknown : UpdateState()

    /**
     * An error occurred while attempting to determine [UpdateState].
     */
    data class Error(val error: AppError?) : UpdateState()

    /**
     *  App is deprecated and should prompt update.
     */
    data class Deprecated(val storeUrl: String) : UpdateState()

    /**
     * App is up to date.
     */
    object UpToDate : UpdateState()
}
