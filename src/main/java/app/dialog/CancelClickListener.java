/*
 * Marks a view model dismissed when a dialog button is clicked, reaching it either through a weak
 * reference or through a DialogOwner. kind records which of the two forms owner holds.
 */
package app.dialog;

import android.content.DialogInterface;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    // 0: owner is a weak reference to the view model; 1: owner is a DialogOwner
    public final int kind;
    public final Object owner;

    public CancelClickListener(BiometricViewModel viewModel) {
        this.kind = 0;
        this.owner = new WeakReference(viewModel);
    }

    public CancelClickListener(DialogOwner holder) {
        this.kind = 1;
        this.owner = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Reference reference = (WeakReference) this.owner;
                // A collected view model turns the click into a no-op.
                if (reference.get() != null) {
                    ((BiometricViewModel) reference.get()).setDismissed(true);
                }
                return;
            // Every kind other than 0 takes this branch and casts owner to DialogOwner.
            default:
                ((DialogOwner) this.owner).viewModel.setDismissed(true);
        }
    }
}
