/*
 * Turns a DomainEta into a Result through a single map call.
 */
package app.mapping2

import app.events.DomainEta
import result.Result

interface ResultMapper<T> {

    fun map(input: DomainEta): Result
}
