/*
 * Drives AnimatedDialog on a paused frame clock so its fades can be seen midway. With an anchor,
 * show and dismiss fade it and keep UiState's flag up; without one, dismissal is instant. It also
 * checks that focus loss hides only once, that StateDialog hides through DialogManager, and the
 * tablet width check.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import state.UiState;

// A plain Application: these pieces need no app start.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class AnimatedDialogTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ArrayList<Boolean> callbacks = new ArrayList<>();
    final AnimatedDialog dialog = new AnimatedDialog(activity);
    final View anchor = new View(activity);

    void idle(long ms) {
        // Steps the main looper in 10 ms slices, ms/10+1 of them, so idle(100) moves the clock 110
        // ms.
        for (long t = 0; t <= ms; t += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    void show(boolean withAnchor) {
        // Frames then come only as the clock moves, so an animation can be seen midway.
        ShadowChoreographer.setPaused(true);
        dialog.setContentView(anchor);
        if (withAnchor)
            dialog.anchorView = anchor;
        // The callback logs isShowing at the moment it runs, which shows whether it fires before
        // or after the window closes.
        dialog.setDismissCallback(() -> callbacks.add(dialog.isShowing()));
        dialog.show();
        idle(100);
    }

    @Test
    public void animatesInAndOutOnAnchor() {
        show(true);
        // At 110 ms the fade-in is still running.
        assertTrue(UiState.getInstance().isAnimating());
        idle(1000);
        assertFalse(UiState.getInstance().isAnimating());
        assertEquals(1f, anchor.getAlpha(), 0f);
        dialog.dismiss();
        assertTrue(UiState.getInstance().isAnimating());
        assertTrue(dialog.isShowing());
        idle(1000);
        assertFalse(dialog.isShowing());
        assertEquals(0f, anchor.getAlpha(), 0f);
        // There is one callback, and it sees false: after a fade, it runs once the window is gone.
        assertEquals(List.of(false), callbacks);
    }

    @Test
    public void withoutAnchorClosesAtOnceCallbackFirst() {
        show(false);
        assertFalse(UiState.getInstance().isAnimating());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
        // Without an anchor the callback sees true, so it runs before the window closes.
        assertEquals(List.of(true), callbacks);
    }

    @Test
    public void focusLossHidesOnce() {
        show(true);
        idle(1000);
        dialog.onWindowFocusChanged(false);
        // The second focus loss finds HIDING and is ignored, so only one callback follows.
        dialog.onWindowFocusChanged(false);
        assertEquals(StatefulDialog.DialogState.HIDING, dialog.getState());
        idle(1000);
        assertFalse(dialog.isShowing());
        assertEquals(1, callbacks.size());
    }

    @Test
    public void stateDialogHidesThroughManager() {
        final StateDialog d = new StateDialog(activity);
        d.show();
        d.requestHide();
        assertFalse(d.isShowing());
        assertEquals(StatefulDialog.DialogState.NORMAL, d.getState());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletBySmallestWidth() {
        assertTrue(AnimatedDialog.isTablet());
    }
}
