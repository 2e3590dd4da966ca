/*
 * Shows the library licence list in Compose, with Material dark or light colours following the
 * system setting. The bar colours are set straight from LicenseView's body, so each recomposition
 * sets them again. The navigation colour is read from the window first so it can be put back.
 */
package pl.zallavan.licenses

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.mikepenz.aboutlibraries.ui.compose.LibrariesContainer
import pl.zallavan.R

class LicensesActivity : ComponentActivity() {


    @Composable
    fun LicenseView() {

        // Read before any change, since the next calls overwrite it.
        val navigationColor = window.navigationBarColor
        val systemUIController = rememberSystemUiController()
        // colour both system bars, then give the navigation bar its original colour back
        systemUIController.setSystemBarsColor(Color(resources.getColor(R.color.zallavan_red)))
        systemUIController.setNavigationBarColor(Color(navigationColor))

        // isSystemInDarkTheme is read during composition, so a theme change picks the matching
        // palette.
        MaterialTheme(
            colors = if (isSystemInDarkTheme()) darkColors() else lightColors(),
            content = {
                LibrariesContainer(Modifier.fillMaxSize())
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            LicenseView()
        }
    }
}
