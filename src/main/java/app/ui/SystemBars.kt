package app.ui

import android.app.Activity
import android.content.res.Configuration
import androidx.core.view.WindowCompat

/**
 * Makes status and navigation bar icons dark in light mode and light in night mode.
 */
fun Activity.setLightSystemBars() {
    // In night mode the light-appearance flags are cleared, so both bars draw light icons.
    val isNight = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val isLight = !isNight
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = isLight
    controller.isAppearanceLightNavigationBars = isLight
}
