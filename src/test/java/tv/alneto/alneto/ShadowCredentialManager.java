package tv.alneto.alneto;

import android.content.Context;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Stand-in for the system credential service, which Robolectric backs with a binder that never
 * answers: like a device with no Google account, every credential request ends in "no credential".
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {
    /**
     * With minSdk 34 this shadow applies only from API 34; below that Robolectric handles
     * CredentialManager itself.
     */
    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancel, Executor executor,
                                 OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        // The error is delivered through the caller's executor, so the callback runs where the app
        // asked it to.
        executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available")));
    }
}
