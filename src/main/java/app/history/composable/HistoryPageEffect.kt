/*
 * Suspending effect body that calls onRefresh each time it runs and ignores the scope it is given.
 */
package app.history.composable

import kotlinx.coroutines.CoroutineScope

internal class PageEffect(
    private val onRefresh: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onRefresh()
    }
}
