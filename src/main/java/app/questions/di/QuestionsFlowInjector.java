package app.questions.di;

import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;

/**
 * Injects the dependencies of the activity.
 */
public interface QuestionsFlowInjector {
    void injectActivity(QuestionsFlowActivity activity);
}
