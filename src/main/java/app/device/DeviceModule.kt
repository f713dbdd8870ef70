/*
 * An empty class: no members, no state and no constructor parameters.
 */
package app.device

class DeviceModule
