/*
 * Declares a suspending delivery configuration fetch whose result type each implementer chooses.
 */
package app.delivery

interface DeliveryConfigurationUseCase<Outcome> {
    suspend fun getConfiguration():Outcome
}
