/*
 * An interface with no members, taken as a dependency by the fleet use cases.
 */
package app.fleet.current

interface CurrentFleetsRepository
