/*
 * Suspends for 200 ms, then asks the requester to bring its target into view; it must run inside a
 * coroutine.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun delayedFieldAction(bringIntoViewRequester: BringIntoViewRequester) {
    delay(200)
    bringIntoViewRequester.bringIntoView()
}
