/*
 * An effect result with an empty dispose; cellTextField's auto-focus effect returns it.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
