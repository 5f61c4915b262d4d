/*
 * Relays biometric callbacks into a BiometricViewModel that it holds only weakly, so the callback
 * never keeps the view model reachable, and once the view model is collected, callbacks are
 * dropped. Errors and successes are posted through the view model's observable values, and only
 * while the view model reports itself visible.
 */
package app.dialog;

import java.lang.ref.WeakReference;

import app.state.ObservableValue;
import app.util.AuthenticatorChecks;

public final class AuthCallbackHandler extends AuthenticationCallback {
    public final WeakReference viewModelRef;

    public AuthCallbackHandler(BiometricViewModel viewModel) {
        this.viewModelRef = new WeakReference(viewModel);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
        boolean isViewModelValid = this.viewModelRef.get() != null;

        // Errors arriving after cancellation are dropped, along with any that arrive while the
        // prompt is hidden.
        if (isViewModelValid && !((BiometricViewModel) this.viewModelRef.get()).isCanceled
                && ((BiometricViewModel) this.viewModelRef.get()).isVisible) {
            ((BiometricViewModel) this.viewModelRef.get()).postError(
                    new AuthError(errorCode, errorMessage)
            );
        }
    }

    @Override
    public void onAuthenticationSucceeded(AuthResult result) {
        boolean isViewModelValid = this.viewModelRef.get() != null;

        if (isViewModelValid && ((BiometricViewModel) this.viewModelRef.get()).isVisible) {
            // A result type of -1 gets a derived type. For example, allowed 0x8000 masks to 0 and
            // stays -1, while a nonzero low part that is not judged weak becomes 2.
            if (result.type == -1) {
                int allowedAuthenticators = ((BiometricViewModel) this.viewModelRef.get()).getAllowedAuthenticators();

                int resultType = -1;
                if ((allowedAuthenticators & 0x7fff) != 0 && !AuthenticatorChecks.isBiometricWeak(allowedAuthenticators)) {
                    resultType = 2;
                }

                result = new AuthResult(result.metadata, resultType);
            }

            BiometricViewModel viewModel = (BiometricViewModel) this.viewModelRef.get();
            if (viewModel.authenticationResult == null) {
                viewModel.authenticationResult = new ObservableValue();
            }
            BiometricViewModel.postValue(viewModel.authenticationResult, result);
        }
    }
}
