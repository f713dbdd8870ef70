package app.tip3

/** Where the post-trip tip stands: choosing the tip, confirming it before it is charged, or charged (the thank-you). */
enum class TipSumaryState {
    SELECT_TIP,
    CONFIRM_TIP,
    THANK_YOU,
}
