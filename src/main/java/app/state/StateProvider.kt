/*
 * Declares a provider, typed by T, whose getState call returns a Result.
 */
package app.state

import result.Result

interface StateProvider<T> {

    fun getState(): Result
}
