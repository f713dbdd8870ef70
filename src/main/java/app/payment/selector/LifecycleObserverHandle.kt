/*
 * Ends a lifecycle subscription: disposing the Compose effect removes the StateObserver from the
 * lifecycle.
 */
package app.payment.selector

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.DisposableEffectResult

class LifecycleObserverHandle(
    private val lifecycle: Lifecycle,
    observer: StateObserver
) : DisposableEffectResult {
    private val observer: LifecycleEventObserver = observer

    /**
     * After this call the observer gets no further lifecycle events.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
