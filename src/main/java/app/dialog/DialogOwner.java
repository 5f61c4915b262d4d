/*
 * Keeps a fixed reference to the BiometricViewModel for the dialog that owns it.
 */
package app.dialog;

/** A dialog owner that reaches the prompt's view model. */
public final class DialogOwner {
    public final BiometricViewModel viewModel;

    public DialogOwner(BiometricViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
