/*
 * Bridges a Play services task to a suspended coroutine, resuming it with the task's Boolean
 * result on success and false on failure.
 */
package app.payment4

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCompleteListener<TResult>(
    private val continuation: Continuation<Boolean>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            continuation.resume(task.result as Boolean)
        } else {
            continuation.resume(false)
        }
    }
}
