/*
 * Declares no members, so it serves only as a type.
 */
package app.remote.device

interface DeviceApi
