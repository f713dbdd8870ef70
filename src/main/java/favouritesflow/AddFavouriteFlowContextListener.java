/*
 * Injects the add-favourite flow activity's dependencies when its context first becomes available;
 * BaseFavouritesFlowActivity's constructor registers this listener.
 */
package favouritesflow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity;
import app.presentation.favourites.FavouritesInjector;

public final class AddFavouriteFlowContextListener implements OnContextAvailableListener {
  public final BaseFavouritesFlowActivity activity;

  public AddFavouriteFlowContextListener(AddFavouriteFlowActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The shared injected flag is set before injecting, so a repeated callback leaves the activity
    // injected only once.
    if (!activity.injected) {
        activity.injected = true;
        ((FavouritesInjector)activity.generatedComponent()).injectAddFavouriteFlowActivity((AddFavouriteFlowActivity)activity);
    }
  }
}
