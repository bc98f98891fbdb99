package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

import app.listeners.ConsentListener;

/**
 * Fragment dialog that informs users about serving
 * ads and offers them the opportunity to withdraw
 * their consent on seeing those ads.
 *
 * */
public class GdprConsentDialog extends DialogFragment {

    /** Instances. */
    private ConsentListener listener;
    /**
     * Kept as a field so that onStart(), the OK button handler and the caller all use the same dialog
     * that onCreateDialog built.
     */
    private AlertDialog dialog;

    @Override
    public void onStart() {
        super.onStart();

        // This blocks cancelling with the back key. Together with
        // setCanceledOnTouchOutside(false), the OK button is the only way to close the dialog. The
        // dialog must already exist when this runs.
        dialog.setCancelable(false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Below M this overload is the one that binds the listener. The Context overload handles
        // newer versions. Both paths end with the host cast to ConsentListener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Verify that the host activity implements the callback interface
            try {
                // Instantiate the ConsentListener so we can send events to the host
                listener = (ConsentListener) activity;
            } catch (ClassCastException e) {
                // The activity doesn't implement the interface, throw exception
                throw new ClassCastException(activity.toString());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is only bound when the host context is an Activity. Otherwise it stays
        // null, and the OK button handler would fail on it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            // A host that does not implement ConsentListener fails here at attach time, not later
            // on click. The new exception only carries the activity's toString.
            try {
                // Instantiate the ConsentListener so we can send events to the host
                listener = (ConsentListener) activity;
            } catch (ClassCastException e) {
                // The activity doesn't implement the interface, throw exception
                throw new ClassCastException(activity.toString());
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.DialogTheme);
        // get LayoutInflater object from activity associated to this fragment
        LayoutInflater inflater = getActivity().getLayoutInflater();
        Resources resources = inflater.getContext().getResources();

        // set title
        String title = resources.getString(R.string.app_name) + " " +
                        resources.getString(R.string.text_dialog_gdpr_title);
        builder.setTitle(title);
        // inflate and set the layout for the dialog
        // pass null as the parent view because its going in the dialog layout
        final View view = inflater.inflate(R.layout.personalized_ads_dialog, null);
        // set clickable link
        TextView textView = view.findViewById(R.id.privacyPolicy);
        // Without a movement method, links in the privacy policy text would show but could not be
        // tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // ok and withdraw consent button
        final Button okButton = view.findViewById(R.id.button_ok_withdraw_consent);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consent is withdrawn before the dialog is dismissed, so the host is notified
                // even if dismissal changes state.
                listener.onWithdrawConsent();
                onDismiss(dialog);
            }
        });
        // checkbox
        final AppCompatCheckBox checkBox = view.findViewById(R.id.view_check_box_withdraw_consent);
        View containerCheckBox = view.findViewById(R.id.container_check_box_withdraw_consent);
        // The click is taken on the whole container, not just the box. This makes the label area
        // toggle the checkbox too.
        containerCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = checkBox.isChecked();
                // The new enabled state is computed from the old checked state. Example: checked
                // (true) becomes disabled and unchecked; unchecked (false) becomes enabled and
                // checked. So OK is enabled exactly when the box ends up checked.
                okButton.setEnabled(!isChecked);
                checkBox.setChecked(!isChecked);
            }
        });
        // add view to the builder
        builder.setView(view);
        // create the AlertDialog object and return it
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
