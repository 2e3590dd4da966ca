/*
 * Exposes an OkHttpClient and a FeatureRepository through one interface.
 */
package network

import features.FeatureRepository
import okhttp3.OkHttpClient

interface HttpClientProvider {

    fun getHttpClient(): OkHttpClient

    fun getFeatureRepository(): FeatureRepository
}
