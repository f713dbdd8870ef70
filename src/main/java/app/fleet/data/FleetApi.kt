/*
 * An interface with no members, used as the type parameter of the fleet NetworkClient.
 */
package app.fleet.data

interface FleetApi
