/*
 * Holds the state of one biometric prompt: its configuration, cancel signals, flags and a set of
 * lazily created observable values that carry results and events to observers. Each event setter
 * creates its observable on first use and goes through postValue. postValue applies the value at
 * once on the main thread and otherwise stores it and schedules delivery.
 */
package app.dialog;

import android.os.Looper;

import app.crypto.CryptoObject;
import app.state.BaseViewModel;
import app.state.ObservableValue;
import app.tasks.TaskExecutor;
import app.ui.AppState;
import app.ui.ViewCallback;

import java.util.concurrent.Executor;

public final class BiometricViewModel extends BaseViewModel {

    public Executor executor;
    public PromptInfo promptInfo;
    public CryptoObject cryptoObject;
    public ViewCallback dialog;
    public CancelClickListener negativeButtonListener;

    public IntegrityClient authCancelSignal;
    public IntegrityClient cancelSignal;

    /**
     * Read by AuthCallbackHandler together with isVisible to decide whether an error reaches
     * errorEvent.
     */
    public boolean isCanceled;
    public CharSequence customDescription;
    public boolean isVisible;
    public int retryCount = 0;

    public ObservableValue authenticationResult;
    public ObservableValue errorEvent;
    public ObservableValue helpMessageEvent;
    public ObservableValue helpCodeEvent;
    public ObservableValue succeededEvent;
    public ObservableValue confirmEvent;
    public ObservableValue dismissEvent;
    public ObservableValue statusEvent;
    public boolean isCancelable;
    public boolean isInitialized;

    public boolean pendingAuth;

    public boolean isFirstRun = true;

    public int lastState = 0;

    /**
     * Off the main thread, only a write that finds the slot NOT_SET schedules observable.key on
     * the main thread. Writes made before that runs just replace the pending value.
     */
    public static void postValue(ObservableValue observable, Object value) {
        boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();

        if (isMainThread) {
            observable.setValue(value);
        } else {
            boolean isFirstValue;
            synchronized (observable.lock) {
                isFirstValue = observable.value == ObservableValue.NOT_SET;
                observable.value = value;
            }
            if (isFirstValue) {
                TaskExecutor.getInstance().postToMainThread(observable.key);
            }
        }
    }

    public int getAllowedAuthenticators() {
        int allowed = 0;
        if (this.promptInfo != null) {
            int defaultValue = promptInfo.authenticators;
            if (defaultValue == 0) {
                // With no explicit authenticators, the default is 15 when a crypto object is set
                // and 255 otherwise. A device credential adds 0x8000, so 255 becomes 0x80FF.
                defaultValue = (cryptoObject != null) ? 15 : 255;
                if (promptInfo.deviceCredential) {
                    defaultValue |= 0x8000;
                }
            }
            allowed = defaultValue;
        }
        return allowed;
    }

    /**
     * Created once and reused; its AppState gets mode 5 and a back reference to the signal.
     */
    public IntegrityClient getCancelSignal() {
        if (this.cancelSignal == null) {
            IntegrityClient signal = new IntegrityClient();
            signal.state = new AppState(5, signal);
            this.cancelSignal = signal;
        }
        return cancelSignal;
    }

    /**
     * Custom text wins. A prompt without a description gives an empty string, and no prompt at all
     * gives null.
     */
    public CharSequence getDescription() {
        if (this.customDescription != null) {
            return customDescription;

        } else if (this.promptInfo != null) {
            CharSequence desc = promptInfo.description;
            return (desc == null) ? "" : desc;

        } else {
            return null;
        }
    }

    public void postError(AuthError error) {
        if (errorEvent == null) {
            errorEvent = new ObservableValue();
        }
        BiometricViewModel.postValue(errorEvent, error);
    }

    public void setHelpMessage(CharSequence message) {
        if (helpMessageEvent == null) {
            helpMessageEvent = new ObservableValue();
        }
        BiometricViewModel.postValue(helpMessageEvent, message);
    }

    public void setHelpCode(int code) {
        if (this.helpCodeEvent == null) {
            this.helpCodeEvent = new ObservableValue();
        }
        // The int is boxed to an Integer before it is stored.
        BiometricViewModel.postValue(helpCodeEvent, code);
    }

    public void setDismissed(boolean dismissed) {
        if (this.dismissEvent == null) {
            this.dismissEvent = new ObservableValue();
        }
        BiometricViewModel.postValue(dismissEvent, dismissed);
    }
}
