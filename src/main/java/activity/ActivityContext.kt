package activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity a screen or navigator runs in.
 */
typealias ActivityContext = AppCompatActivity
