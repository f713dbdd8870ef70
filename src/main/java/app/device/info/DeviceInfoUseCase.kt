/*
 * Exposes the DeviceRepository passed at construction; it declares no methods.
 */
package app.device.info

import app.device.repository.DeviceRepository

class DeviceInfoUseCase(
    val deviceRepository: DeviceRepository,
)
