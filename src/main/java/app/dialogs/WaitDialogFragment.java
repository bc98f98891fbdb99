package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

/**
 * Fragment dialog shown while the user has to wait.
 * */
public class WaitDialogFragment extends DialogFragment {

    /** Instances. */
    private AlertDialog dialog;

    /**
     * Dismiss the current dialog.
     *
     * */
    public void dismissDialog() {
        // The dialog field is only set in onCreateDialog. This must only be called after the
        // fragment has created its dialog.
        dialog.dismiss();
    }

    /**
     * There is no title or buttons, and touches outside are ignored. The dialog stays up until
     * dismissDialog() is called.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.WaitTheme);
        // get LayoutInflater object from activity associated to this fragment
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // inflate and set the layout for the dialog
        // pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_wait, null);
        // add view to the builder
        builder.setView(view);
        // create the AlertDialog object
        dialog = builder.create();

        // prevent dialog dismiss when pressing in the near of dialog window
        dialog.setCanceledOnTouchOutside(false);
        // show it
        dialog.show();

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }
}
