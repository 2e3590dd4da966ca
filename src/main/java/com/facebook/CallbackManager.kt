package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * A simple reference to an activity result handler to allow Activity/Fragment code to notify `CallbackManager`
 * instances of new activity results.
 */
interface CallbackManager {
    /**
     * A simple POJO representing the parameters to
     * [android.app.Activity.onActivityResult].
     */
    data class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)

    /**
     * Called to notify `CallbackManager` instances of new activity results.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Each create() returns a separate instance. The caller must keep that instance and forward
     * onActivityResult to it.
     */
    object Factory {
        /**
         * Creates a new instance of the default `CallbackManager` implementation.
         * @return a new instance of `CallbackManager`
         */
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}
