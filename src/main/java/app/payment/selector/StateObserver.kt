/*
 * Passes each lifecycle event to whatever handler the Compose State holds at that moment.
 */
package app.payment.selector

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StateObserver(
    private val state: State<(LifecycleOwner, Lifecycle.Event) -> Unit>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The state is read on each event, so a replaced handler takes over.
        state.value(source, event)
    }
}
