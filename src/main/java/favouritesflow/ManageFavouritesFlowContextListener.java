/*
 * Injects the manage-favourites flow activity's dependencies through the generated component, cast
 * to FavouritesListInjector, when the activity's context first becomes available.
 */
package favouritesflow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity;
import app.presentation.favourites.FavouritesListInjector;

public final class ManageFavouritesFlowContextListener implements OnContextAvailableListener {
  public final BaseManageFavouritesActivity activity;

  public ManageFavouritesFlowContextListener(ManageFavouritesFlowActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Setting the activity's injected flag before the call means any later context callback skips
    // injection, so members are injected once.
    if (!activity.injected) {
        activity.injected = true;
        ((FavouritesListInjector)activity.generatedComponent()).injectManageFavouritesFlowActivity((ManageFavouritesFlowActivity)activity);
    }
  }
}
