/*
 * Turns a finished messaging task into the Outcome awaited by a suspended caller: a failed task or
 * a null result resumes with an ErrorOutcome, and a non-null string resumes with a SuccessOutcome.
 * The continuation must be resumed only once, so one listener serves one task.
 */
package messaging.notification

import app.error.AppError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class TokenCompletionListener<TResult>(private val continuation: Continuation<Outcome<String>>) :
    OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (!task.isSuccessful) {
            continuation.resume(ErrorOutcome(AppError("Failed to get token")))
            // Returning here keeps task.result from being read, since reading it on a failed task
            // throws.
            return
        }

        // FCM registration token
        val token = task.result as String?
        if (token != null) {
            continuation.resume(SuccessOutcome(token))
        } else {
            continuation.resume(ErrorOutcome(AppError("Token is invalid")))
        }
    }
}
