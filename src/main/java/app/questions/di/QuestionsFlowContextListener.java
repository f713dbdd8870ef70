/*
 * Context-available callback that injects the activity once. It sets the activity's shared
 * injected flag first, then casts the activity's component to QuestionsFlowInjector to inject it.
 */
package app.questions.di;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the questions flow activity once its context is available.
 */
public final class QuestionsFlowContextListener implements OnContextAvailableListener {
    public final InjectedQuestionsFlowActivityBase activity;

    public QuestionsFlowContextListener(QuestionsFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Setting the flag before injecting makes any later context callback a no-op.
        if (!activity.injected) {
            activity.injected = true;
            ((QuestionsFlowInjector) activity.generatedComponent())
                    .injectActivity((QuestionsFlowActivity) activity);

        }
    }
}
