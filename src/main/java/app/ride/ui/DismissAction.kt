/*
 * Click action that always calls onDismiss with false, used for PrimaryButtonWithColors.
 */
package app.ride.ui

class DismissAction(val onDismiss: Function1<Boolean, Unit>) : Function0<Unit> {

    override fun invoke(): Unit {
        onDismiss.invoke(false)
    }
}
