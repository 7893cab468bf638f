/*
 * Builds a plain alert whose only button just dismisses it. onDismiss then reads the optional
 * isFinish argument and finishes the host activity if it is true.
 */
package net.duohuo.magappx.common.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Tells the user to sign in. With the argument isFinish, closing it also closes the screen.
 */
public class LoginHintDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("请先登录")
                .setPositiveButton("知道了", null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without arguments, or once detached from its activity, dismissing only closes the
        // dialog.
        if (getArguments() != null && getArguments().getBoolean("isFinish") && getActivity() != null) {
            getActivity().finish();
        }
    }
}
