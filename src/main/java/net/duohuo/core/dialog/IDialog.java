package net.duohuo.core.dialog;

import android.content.Context;

/**
 * Toasts and confirm dialogs; Ioc gives DialogImpl for it.
 */
public interface IDialog {

    void showToastShort(Context context, String msg);

    /**
     * A dialog with "取消" and "确定" buttons.
     */
    void showDialog(Context context, String title, String msg, DialogCallBack callBack);

    /**
     * An empty button text leaves that button out.
     */
    void showDialog(Context context, String title, String msg, String cancelText, String okText, DialogCallBack callBack);
}
