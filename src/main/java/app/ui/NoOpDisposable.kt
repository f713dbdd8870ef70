/*
 * A DisposableEffect result whose dispose performs no cleanup on leave.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult

object NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
