package app.dialog;

/** A dialog owner that reaches the prompt's view model. */
public final class ResultHolder {
    public final BiometricViewModel viewModel;

    public ResultHolder(BiometricViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
