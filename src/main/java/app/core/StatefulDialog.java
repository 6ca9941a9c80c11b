/*
 * Ties a platform Dialog to a DialogState that DialogManager reads and writes; the dialog itself
 * reports and stores the state.
 */
package app.core;

import android.app.Dialog;

/**
 * A dialog whose hiding goes through DialogManager.
 */
public interface StatefulDialog {
    public enum DialogState {
        NORMAL,
        HIDING
    }

    public DialogState getState();

    public void setState(DialogState state);

    public void requestHide();

    public Dialog getDialog();

    public void dismissDirectly();
}
