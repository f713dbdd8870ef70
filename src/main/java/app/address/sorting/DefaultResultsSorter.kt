/*
 * Open base class with no members; the pickup and dropoff sorters extend it.
 */
package app.address.sorting

open class DefaultResultsSorter
