package app.navigation

import kotlin.coroutines.Continuation

/**
 * The continuation a suspending request resumes with its result (the trailing parameter of a suspend function
 * seen from a plain function: it returns the result, or COROUTINE_SUSPENDED and resumes this later).
 */
typealias StartUpdateContinuation = Continuation<Any?>
