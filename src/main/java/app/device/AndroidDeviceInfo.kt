/*
 * Reports the device model and Android release string from android.os.Build.
 */
package app.device

class AndroidDeviceInfo : DeviceInfo {
  override fun deviceModel(): String {
    return android.os.Build.MODEL
  }

  override fun androidVersion(): String {
    return "Android ${android.os.Build.VERSION.RELEASE}"
  }
}
