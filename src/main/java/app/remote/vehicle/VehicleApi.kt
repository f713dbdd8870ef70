/*
 * A member-less interface, so it stands only as a type.
 */
package app.remote.vehicle

interface VehicleApi
