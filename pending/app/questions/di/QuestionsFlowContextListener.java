package app.questions.di;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;
import e.b_2;

/**
 * Injects the questions flow activity once its context is available.
 */
public final class QuestionsFlowContextListener implements b_2 {
    public final InjectedQuestionsFlowActivityBase activity;

    public QuestionsFlowContextListener(QuestionsFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((QuestionsFlowInjector) activity.a())
                    .injectActivity((QuestionsFlowActivity) activity);

        }
    }
}
