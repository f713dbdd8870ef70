/*
 * Declares a suspending, argument-free operation that returns a Result and is invoked like a
 * function.
 */
package updatedevice

import result.Result

interface UpdateDeviceUseCase {
    suspend operator fun invoke(): Result
}
