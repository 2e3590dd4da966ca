/*
 * Requests a credential from the identity-credentials service through the Google API client.
 * getCredential queues a read call; once the client is connected, that call passes the request and
 * a GetCredentialCallback to the service. The callback later completes the returned Task with the
 * pending handle, or fails it with an ApiException built from the status.
 */
package app.credentials

import android.content.Context
import app.identity.CredentialApi
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.android.gms.internal.identity_credentials.zze
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class GetCredentialClient(context: Context) : GoogleApi<Api.ApiOptions.NoOptions>(context, CredentialApiProvider.getApi(), Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS), CredentialApi {


    /**
     * The returned Task finishes only when the service invokes onGetCredential, not when this
     * method returns.
     */
    override fun getCredential(request: GetCredentialRequest): Task<PendingGetCredentialHandle?> {

        return this.doRead(
            TaskApiCall.builder<CredentialServiceClient, PendingGetCredentialHandle?>()
                .setFeatures(zze.zza)
                .run { client, taskCompletionSource ->
                this.doGetCredential(
                    request,
                    client,
                    taskCompletionSource
                )
            }
            .setMethodKey(32701)
            .build())
    }

    private fun doGetCredential(
        request: GetCredentialRequest,
        client: CredentialServiceClient,
        source: TaskCompletionSource<PendingGetCredentialHandle?>
    ) {
        // The service answers through the callback, so source is left pending here and completed
        // only there.
        client.service.getCredential(GetCredentialCallback(source), request)
    }

     /**
      * Holds one TaskCompletionSource for a single request.
      */
     class GetCredentialCallback(private val source: TaskCompletionSource<PendingGetCredentialHandle?>) : AbstractCredentialCallback() {
        override fun onGetCredential(status: Status, handle: PendingGetCredentialHandle?) {
            // A successful status sets handle, possibly null, as the Task result; any other status
            // fails the Task.
            TaskUtil.setResultOrApiException(status, handle, source)
        }
    }

}
