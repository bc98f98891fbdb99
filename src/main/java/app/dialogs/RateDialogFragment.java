package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

import app.data.helpers.RatingHelper;

/**
 * Fragment dialog responsible for asking the user
 * to rate the app. In case of a positive feedback,
 * it launches market page for the current application.
 *
 * */
public class RateDialogFragment extends DialogFragment {

    /**
     * Builds a rating prompt with three choices. Only the positive choice opens a store page.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.DialogTheme);
        // get LayoutInflater object from activity associated to this fragment
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // set title
        String title = inflater.getContext()
                .getResources().getString(R.string.rate_title);
        builder.setTitle(title);
        // inflate and set the layout for the dialog
        // pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_rate, null);
        builder.setView(view);
        // positive user action
        builder.setPositiveButton(R.string.positive_rate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // The rating is stored before the store is opened, so it is kept even if both
                // store intents fail.
                RatingHelper.rate(getActivity(), 5f);
                // try to open the proper page in market
                try {
                    // Tries the market: scheme first. If no app handles it,
                    // ActivityNotFoundException switches to the web page for the same package
                    // name. A failure of the web intent is not caught.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getActivity().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    // fall back to market web source
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + getActivity().
                                            getPackageName())));
                }
                onDismiss(dialog);
            }
        });
        // negative user action
        builder.setNegativeButton(R.string.negative_rate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                onDismiss(dialog);
            }
        });
        // neutral user action
        builder.setNeutralButton(R.string.neutral_rate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // The neutral choice stores the same 5f rating as the positive one but opens no
                // store page.
                RatingHelper.rate(getActivity(), 5f);
                onDismiss(dialog);
            }
        });
        // create the AlertDialog object and return it
        Dialog dialog = builder.create();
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
