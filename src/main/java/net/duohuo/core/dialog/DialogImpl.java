/*
 * Shows toasts and AlertDialogs, passing the pressed button's which value to the callback; the
 * three-argument dialog fills in fixed cancel and confirm texts before delegating to the full
 * overload.
 */
package net.duohuo.core.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

public class DialogImpl implements IDialog {

    @Override
    public void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(Context context, String title, String msg, DialogCallBack callBack) {
        showDialog(context, title, msg, "取消", "确定", callBack);
    }

    @Override
    public void showDialog(Context context, String title, String msg, String cancelText, String okText, final DialogCallBack callBack) {
        // A single listener serves both buttons and forwards which unchanged; with a null callBack
        // a press only closes the dialog.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.onClick(which);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        // An empty or null text omits that button, and with both empty the dialog has no buttons,
        // so the callback never fires.
        if (!TextUtils.isEmpty(okText)) {
            builder.setPositiveButton(okText, listener);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, listener);
        }
        builder.show();
    }
}
