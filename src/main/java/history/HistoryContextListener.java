/*
 * Injects the history activity through the generated component, cast to HistoryInjector, the first
 * time its context becomes available.
 */
package history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity;

public final class HistoryContextListener implements OnContextAvailableListener {
  public final BaseActivity activity;

  public HistoryContextListener(HistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag is set first, so any further callback skips injection.
    if (!activity.injected) {
        activity.injected = true;
        ((HistoryInjector)activity.generatedComponent()).injectHistoryActivity((HistoryActivity)activity);
    }
  }
}
