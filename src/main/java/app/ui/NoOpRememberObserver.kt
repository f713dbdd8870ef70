/*
 * Disposable effect result whose dispose call does nothing.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpRememberObserver : DisposableEffectResult {
    override fun dispose() = Unit
}
