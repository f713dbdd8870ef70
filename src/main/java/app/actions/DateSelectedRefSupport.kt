package app.actions

import app.delivery2.OnDateSelectedCoroutine
import kotlinx.coroutines.coroutineScope

/** A chosen date: the delivery's fare is fetched again, as the date-selected reference runs it. */
suspend fun OnDateSelectedCoroutine.invoke() = coroutineScope { invoke(this) }
