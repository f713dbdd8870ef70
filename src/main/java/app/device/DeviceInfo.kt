/*
 * Supplies the device model and Android version as strings.
 */
package app.device

interface DeviceInfo {
  fun deviceModel(): String
  fun androidVersion(): String
}
