/*
 * Gives credential callbacks a base class in which the export, clear-registry, registration and
 * pending-import callbacks each throw UnsupportedOperationException. A subclass overrides only the
 * callback its own request expects, so any other callback that reaches it fails at once instead of
 * being silently ignored.
 */
package app.credentials

import com.google.android.gms.common.api.Status
import com.google.android.gms.identitycredentials.ClearRegistryResponse
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle
import com.google.android.gms.identitycredentials.RegisterExportResponse
import com.google.android.gms.identitycredentials.RegistrationResponse

/**
 * Subclasses such as GetCredentialCallback override just the one callback they handle.
 */
abstract class AbstractCredentialCallback : CredentialCallbacks.CallbackStub() {
    override fun onRegisterExport(status: Status, response: RegisterExportResponse?) {
        throw UnsupportedOperationException()
    }

    override fun onClearRegistry(status: Status, response: ClearRegistryResponse?) {
        throw UnsupportedOperationException()
    }

    override fun onRegistered(status: Status, response: RegistrationResponse?) {
        throw UnsupportedOperationException()
    }

    override fun onPendingImport(status: Status, handle: PendingImportCredentialsHandle?) {
        throw UnsupportedOperationException()
    }
}
