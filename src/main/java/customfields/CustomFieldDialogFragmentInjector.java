/*
 * Injects a CustomFieldDialogFragment's dependencies; the dialog base calls it.
 */
package customfields;

import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment;

public interface CustomFieldDialogFragmentInjector {
    void injectCustomFieldDialogFragment(CustomFieldDialogFragment fragment);
}
