/*
 * ObjectAnimator drives the view's setter named by property, such as "alpha"; setting the duration
 * and starting are left to the caller.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Animates one float property of one view.
 */
public class ViewAnimation {
    public final ObjectAnimator animator;

    public ViewAnimation(View view, String property, float from, float to) {
        animator = ObjectAnimator.ofFloat(view, property, from, to);
    }
}
