/*
 * Implements the core Cipher for Android; the constructor takes the Application and an EventBus.
 */
package pl.zallavan.utils

import android.app.Application
import de.greenrobot.event.EventBus
import pl.zallavan.model.core.Cipher

/**
 * The app's Cipher. This build carries no decoder: decrypt returns its input unchanged, so the
 * values the code hides stay as they are (see the README's "Stand-ins" section).
 */
class AndroidCipher(
    private val application: Application,
    private val eventBus: EventBus,
) : Cipher {

    /**
     * Every call yields the very string it was given.
     */
    override fun decrypt(priv: String): String = priv
}
