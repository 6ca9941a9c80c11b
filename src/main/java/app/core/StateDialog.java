/*
 * An AlertDialog version of StatefulDialog. It keeps a DialogState that starts at NORMAL, sends
 * hide requests to DialogManager, and reports onStop to DialogManager after the superclass stop.
 * dismissDirectly closes the dialog without involving the manager.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class StateDialog extends AlertDialog implements StatefulDialog {
    public StatefulDialog.DialogState state;

    @Override
    public StatefulDialog.DialogState getState() {
        return state;
    }

    public StateDialog(Context context) {
        super(context);
        state = StatefulDialog.DialogState.NORMAL;
    }

    @Override
    public void requestHide() {
        DialogManager.getInstance().hide(this);
    }

    @Override
    public Dialog getDialog() {
        return this;
    }

    @Override
    public void setState(StatefulDialog.DialogState state) {
        this.state = state;
    }

    @Override
    public void dismissDirectly() {
        super.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        DialogManager.getInstance().onStopped(this);
    }
}
