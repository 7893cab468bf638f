package net.duohuo.core.dialog;

/**
 * Receives the button a dialog was closed with (DialogInterface.BUTTON_POSITIVE is -1).
 */
public interface DialogCallBack {
    void onClick(int index);
}
