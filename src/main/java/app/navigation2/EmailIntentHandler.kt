/*
 * Contract for handling a DomainEmail, reporting the outcome as a Result.
 */
package app.navigation2

import email.DomainEmail
import result.Result

interface EmailIntentHandler {

    fun handle(email: DomainEmail): Result
}
