/*
 * Gson-mapped frontend URLs for checkout, adding several items to the basket, and login; unlike
 * the other config classes it is not Serializable.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class Urls(
    @SerializedName("FrontendCheckoutUrl") var frontendCheckoutUrl: String,
    @SerializedName("FrontendAddManyToBasketUrl") var frontendAddManyToBasket: String,
    @SerializedName("FrontendLoginGoogleUrl") var frontendLoginGoogleUrl: String,
    @SerializedName("FrontendLoginFacebookUrl") var frontendLoginFacebookUrl: String,
    @SerializedName("FrontendLoginMobApiUserUrl") var frontendLoginMobApiUserUrl: String,
)
