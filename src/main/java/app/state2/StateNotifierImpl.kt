/*
 * Holds a permission status that starts as PENDING and can change only through grant(), which sets
 * GRANTED and notifies every registered callback with the status it replaced.
 */
package app.state2

import permission.PermissionCallback
import permission.PermissionStatus
import java.util.LinkedList

internal class StateNotifierImpl : StateNotifier {
    /**
     * Volatile lets state be read without the lock, while writes happen only inside grant's
     * synchronized block.
     */
    @Volatile
    override var state: PermissionStatus = PermissionStatus.PENDING
        private set

    private val callbacks = LinkedList<PermissionCallback>()

    @Synchronized
    override fun addCallback(callback: PermissionCallback) {
        callbacks.add(callback)
    }

    @Synchronized
    override fun clearCallbacks() {
        callbacks.clear()
    }

    override fun grant() {
        synchronized(this) {
            // Once GRANTED, later calls return here and notify no one, so callbacks run at most
            // once.
            if (PermissionStatus.GRANTED == state) return

            val previous = state
            state = PermissionStatus.GRANTED

            // Callbacks receive the status that was replaced
            callbacks.forEach { callback ->
                callback.onPermissionResult(previous)
            }
        }
    }

    @Synchronized
    override fun removeCallback(callback: PermissionCallback) {
        callbacks.remove(callback)
    }
}
