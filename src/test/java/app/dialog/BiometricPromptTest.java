/*
 * Checks the biometric prompt plumbing under Robolectric. AuthCallbackHandler forwards errors and
 * successes into a BiometricViewModel. CancelClickListener posts a dismiss event through a model
 * it may hold by reference. BiometricViewModel.postValue delivers to an ObservableValue via the
 * main looper. The event fields of a model stay null until something is posted, so assertNull
 * means nothing arrived. The last test covers how the allowed authenticators and the description
 * come from PromptInfo, a crypto object and custom text.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.state.ObservableValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BiometricPromptTest {

    /**
     * Builds a model with a fixed description, the given authenticator mask and visibility, and
     * false as the third PromptInfo argument.
     */
    private static BiometricViewModel model(int authenticators, boolean visible) {
        BiometricViewModel model = new BiometricViewModel();
        model.promptInfo = new PromptInfo("desc", authenticators, false);
        model.isVisible = visible;
        return model;
    }

    @Test
    public void errorReachesModelOnlyWhileVisibleAndNotCanceled() {
        BiometricViewModel model = model(0, false);
        AuthCallbackHandler handler = new AuthCallbackHandler(model);
        // While the model is not visible, the error is dropped and errorEvent stays null.
        handler.onAuthenticationError(5, "hidden");
        assertNull(model.errorEvent);
        model.isVisible = true;
        handler.onAuthenticationError(7, "shown");
        assertEquals(7, ((AuthError) model.errorEvent.current).errorCode);
        // Once canceled, later errors are ignored, and the event still holds code 7.
        model.isCanceled = true;
        handler.onAuthenticationError(9, "canceled");
        assertEquals(7, ((AuthError) model.errorEvent.current).errorCode);
    }

    @Test
    public void successOfUnknownTypeResolvedFromAllowedAuthenticators() {
        BiometricViewModel strong = model(15, true);
        // A result of type -1 is resolved from the mask: 15 and 0xFF both give type 2, with the
        // metadata kept.
        new AuthCallbackHandler(strong).onAuthenticationSucceeded(new AuthResult("m", -1));
        AuthResult result = (AuthResult) strong.authenticationResult.current;
        assertEquals(2, result.type);
        assertEquals("m", result.metadata);
        BiometricViewModel weak = model(0xFF, true);
        new AuthCallbackHandler(weak).onAuthenticationSucceeded(new AuthResult("m", -1));
        assertEquals(2, ((AuthResult) weak.authenticationResult.current).type);
        // Adding the 0x8000 bit to the mask leaves the type at -1, as the assertion message
        // explains.
        BiometricViewModel orCredential = model(0x800F, true);
        new AuthCallbackHandler(orCredential).onAuthenticationSucceeded(new AuthResult("m", -1));
        assertEquals("the user may have used the device credential", -1,
                ((AuthResult) orCredential.authenticationResult.current).type);
        BiometricViewModel hidden = model(15, false);
        // A hidden model gets no result, even for a known type.
        new AuthCallbackHandler(hidden).onAuthenticationSucceeded(new AuthResult("m", 1));
        assertNull(hidden.authenticationResult);
    }

    @Test
    public void negativeButtonPostsDismissedForBothOwners() {
        BiometricViewModel model = model(0, true);
        new CancelClickListener(model).onClick(null, 0);
        assertEquals(Boolean.TRUE, model.dismissEvent.current);
        BiometricViewModel other = model(0, true);
        // The listener works whether built from the model or from a DialogOwner wrapping it; both
        // post TRUE.
        new CancelClickListener(new DialogOwner(other)).onClick(null, 0);
        assertEquals(Boolean.TRUE, other.dismissEvent.current);
        BiometricViewModel gone = model(0, true);
        CancelClickListener cleared = new CancelClickListener(gone);
        ((java.lang.ref.Reference) cleared.owner).clear();
        // The owner field is a Reference; once it is cleared, the click finds no model and posts
        // nothing.
        cleared.onClick(null, 0);
        assertNull(gone.dismissEvent);
    }

    @Test
    public void backgroundPostsScheduleOneDispatchAndLastValueWins() throws Exception {
        ObservableValue value = new ObservableValue();
        List seen = new ArrayList();
        value.observers.add(seen::add);
        // Off the main thread, postValue only schedules delivery, so value is still NOT_SET after
        // the worker ends. Idling the main looper runs one dispatch with the latest value, so
        // observers see "second" only.
        Thread worker = new Thread(() -> {
            BiometricViewModel.postValue(value, "first");
            BiometricViewModel.postValue(value, "second");
        });
        worker.start();
        worker.join();
        assertSame(ObservableValue.NOT_SET, value.current);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("second"), seen);
        // On the main thread, delivery is immediate, without idling the looper.
        BiometricViewModel.postValue(value, "main");
        assertEquals(List.of("second", "main"), seen);
    }

    @Test
    public void promptSettings() {
        BiometricViewModel model = new BiometricViewModel();
        // Defaults are mask 0 and a null description.
        assertEquals(0, model.getAllowedAuthenticators());
        assertNull(model.getDescription());
        // With no mask and the third PromptInfo flag true, the mask becomes 255 | 0x8000 and a
        // null description reads as "".
        model.promptInfo = new PromptInfo(null, 0, true);
        assertEquals(255 | 0x8000, model.getAllowedAuthenticators());
        assertEquals("", model.getDescription());
        model.cryptoObject = new app.crypto.CryptoObject();
        // A crypto object narrows that flag-derived mask to 15 | 0x8000; an explicit mask of 15
        // with the flag false is used as given.
        assertEquals(15 | 0x8000, model.getAllowedAuthenticators());
        model.promptInfo = new PromptInfo("d", 15, false);
        assertEquals(15, model.getAllowedAuthenticators());
        model.customDescription = "custom";
        assertEquals("custom", model.getDescription());
        assertSame(model.getCancelSignal(), model.getCancelSignal());
        // The cancel signal is created once and reused, and its state.target points back to it.
        assertSame(model.getCancelSignal(), model.getCancelSignal().state.target);
    }
}
