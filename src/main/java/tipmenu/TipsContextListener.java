/*
 * Injects the tips activity through its component, cast to TipsInjector, when the activity's
 * context becomes available; the activity's public injected flag, set before injecting, stops any
 * later callback from injecting again.
 */
package tipmenu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.tips.presentation.TipsInjector;

import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

public final class TipsContextListener implements OnContextAvailableListener {
  public final BaseTipsActivity activity;

  public TipsContextListener(TipsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
        activity.injected = true;
        ((TipsInjector)activity.generatedComponent()).injectTipsActivity((TipsActivity)activity);
    }
  }
}
