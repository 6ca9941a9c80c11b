/*
 * Builds the dialog in code rather than from a layout, making the spinner the whole content view;
 * the fragment creates it when shown and dismisses it when removed.
 */
package app.eldelin;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * Shown while a rewarded ad loads: a dialog holding only an indeterminate progress spinner.
 */
public class LoadingDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setIndeterminate(true);
        dialog.setContentView(progressBar);
        return dialog;
    }
}
