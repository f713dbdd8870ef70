/*
 * Keeps a DeviceRepository reference as a read-only property and nothing more.
 */
package app.device.register

import app.device.repository.DeviceRepository

class RegisterDeviceUseCase(
    val deviceRepository: DeviceRepository,
)
