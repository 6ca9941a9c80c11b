/*
 * Singleton that lets a dialog be hidden only once at a time: hide moves it from NORMAL to HIDING,
 * and onStopped moves it back to NORMAL.
 */
package app.core;

public class DialogManager {
    public static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * The dialog dismisses itself (animated where it animates); a repeat while it is going away
     * does nothing.
     */
    public void hide(StatefulDialog dialog) {
        if (dialog.getState() != StatefulDialog.DialogState.NORMAL)
            return;
        // State changes before dismiss, so a hide re-entered while dismissing already finds
        // HIDING.
        dialog.setState(StatefulDialog.DialogState.HIDING);
        dialog.getDialog().dismiss();
    }

    public void onStopped(StatefulDialog dialog) {
        dialog.setState(StatefulDialog.DialogState.NORMAL);
    }
}
