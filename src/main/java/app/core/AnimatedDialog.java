/*
 * A Dialog that plays an enter animation when its window is attached and an exit animation before
 * it closes. Both animations come from the AnimationPresenter registered in AnimationRegistry
 * under presenterKey, and they are applied to anchorView. While an animation runs, UiState's
 * animating flag is true; the end Runnables set it back to false. When the window loses focus, the
 * dialog asks DialogManager to hide it, and dismissCallback runs once the dialog has been
 * dismissed.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import animation.AnimationGroup;
import animation.AnimationRegistry;
import animation.ViewAnimation;

import device.DeviceInfo;

import presenter.AnimationPresenter;

import state.UiState;

public class AnimatedDialog extends Dialog implements StatefulDialog {
    public static final String TAG = "Dialog";

    /**
     * Reported through getState and changed by setState; each constructor starts it at NORMAL.
     */
    public StatefulDialog.DialogState state;

    public AnimatedDialog(Context context, boolean cancelable,
                          OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // All three constructors set the same defaults: presenterKey is TAG until setTag changes
        // it, and with no anchor view no animation is built.
        presenterKey = TAG;
        anchorView = null;
        dismissCallback = null;
        state = StatefulDialog.DialogState.NORMAL;
    }

    public AnimatedDialog(Context context, int theme) {
        super(context, theme);
        presenterKey = TAG;
        anchorView = null;
        dismissCallback = null;
        state = StatefulDialog.DialogState.NORMAL;
    }

    public AnimatedDialog(Context context) {
        super(context);
        presenterKey = TAG;
        anchorView = null;
        dismissCallback = null;
        state = StatefulDialog.DialogState.NORMAL;
    }

    public static boolean isTablet() {
        return DeviceInfo.isTablet();
    }

    @Override
    public StatefulDialog.DialogState getState() {
        return state;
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
    public void dismiss() {
        // When the dialog is not showing, only the superclass dismiss runs and the dismiss
        // callback does not. With no anchor or no exit animation, the callback runs before the
        // window is dismissed. On the animated path the window stays open until outAnimationEnd,
        // so the callback runs after dismissal.
        if (!isShowing()) {
            super.dismiss();
            return;
        }
        final AnimationGroup animator = createOutAnimation();
        if (getAnchorView() == null || animator == null) {
            if (dismissCallback != null)
                dismissCallback.run();
            super.dismiss();
        } else {
            // Stays true until onOutAnimationDone clears it.
            UiState.getInstance().setAnimating(true);
            animator.setOnEnd(outAnimationEnd);
            animator.start();
        }
    }

    @Override
    public void dismissDirectly() {
        // Skips the exit animation, the animating flag and the dismiss callback.
        super.dismiss();
    }

    /**
     * Kept as one field, so every enter animation ends through the same Runnable; subclasses
     * change what happens at the end by overriding onInAnimationDone.
     */
    public final Runnable inAnimationEnd = new Runnable() {

        @Override
        public void run() {
            onInAnimationDone();
        }
    };

    public void onInAnimationDone() {
        UiState.getInstance().setAnimating(false);
    }

    public final Runnable outAnimationEnd = new Runnable() {

        @Override
        public void run() {
            onOutAnimationDone();
        }
    };

    public void onOutAnimationDone() {
        // The flag is cleared before dismissing, so it is false even if the callback throws.
        UiState.getInstance().setAnimating(false);
        super.dismiss();
        // Copied to a local so the callback that ran is the one read here. Exceptions from it
        // propagate, as on the path without animation.
        final Runnable r = dismissCallback;
        if (r != null) {
            r.run();
        }
    }

    public void setFlagDelayed() {
        // Dimming is added 100 ms after the call rather than at once. new Handler() binds to the
        // calling thread's Looper, so this must be called from a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }, 100);
    }

    /**
     * presenterKey is read each time an animation is built, so setTag affects the next enter or
     * exit animation.
     */
    public String presenterKey;
    /**
     * While anchorView is null, createAnimator returns null and the dialog shows and dismisses
     * without animation.
     */
    public View anchorView;
    /**
     * Runs only when the dialog closes through dismiss while showing; dismissDirectly does not run
     * it.
     */
    public Runnable dismissCallback;

    public AnimationGroup createInAnimation() {
        final ViewAnimation animator = createAnimator(AnimationRegistry.Direction.ANIMATE_IN, false);
        if (animator == null) {
            return null;
        }
        final AnimationGroup set = new AnimationGroup();
        set.add(animator);
        return set;
    }

    public AnimationGroup createOutAnimation() {
        final ViewAnimation animator = createAnimator(AnimationRegistry.Direction.ANIMATE_OUT, true);
        if (animator == null) {
            return null;
        }
        final AnimationGroup set = new AnimationGroup();
        set.add(animator);
        return set;
    }

    public ViewAnimation createAnimator(AnimationRegistry.Direction animateDirection, boolean isOut) {
        if (getAnchorView() == null)
            return null;
        // The registry entry is cast to AnimationPresenter; isOut is false for the enter animation
        // and true for the exit one.
        return ((AnimationPresenter) AnimationRegistry.getInstance().get(presenterKey)).createAnimation(
                animateDirection, isOut, getAnchorView());
    }

    public String getTag() {
        return presenterKey;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setFullWidth() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Built after the window is attached, so the presenter animates an anchor that is already
        // in a window.
        final AnimationGroup animator = createInAnimation();
        if (getAnchorView() != null && animator != null) {
            UiState.getInstance().setAnimating(true);
            animator.setOnEnd(inAnimationEnd);
            animator.start();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            requestHide();
        }
    }

    public void setDismissCallback(Runnable callback) {
        dismissCallback = callback;
    }

    public void setTag(String value) {
        presenterKey = value;
    }
}
