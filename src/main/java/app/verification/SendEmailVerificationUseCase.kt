/*
 * Suspendable contract for sending an email verification.
 */
package app.verification

import result.Result

interface SendEmailVerificationUseCase {
    suspend fun send(): Result
}
