/*
 * Request registering a browser for push notifications, carrying its token, a provider code and
 * cookies.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class PushNotificationsRegisterBrowserRequest(
        @SerializedName("RegistrationToken") val registrationToken: String,
        @SerializedName("PushNotificationProvider") val pushNotificationProvider: Int,
        @SerializedName("Cookies") val cookies: Cookies)
