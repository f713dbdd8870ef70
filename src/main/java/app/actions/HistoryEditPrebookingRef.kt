/*
 * Wraps HistoryCoordinatorImpl.showPrebookingEdit as a no-argument Function0, calling the
 * coordinator each time it is invoked.
 */
package app.actions

import history.navigation.HistoryCoordinatorImpl

/** Method reference () -> Unit */
class HistoryEditPrebookingRef(private val receiver: HistoryCoordinatorImpl) : Function0<Unit> {
    override operator fun invoke() {
        receiver.showPrebookingEdit()
    }
}
