/*
 * Gathers ViewAnimation animators into one AnimatorSet that starts them at once and runs a
 * Runnable when the whole set ends.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Plays its animations together; the end action runs once all have ended.
 */
public class AnimationGroup {
    public final AnimatorSet set = new AnimatorSet();

    public void add(ViewAnimation animation) {
        set.playTogether(animation.animator);
    }

    public void setOnEnd(final Runnable onEnd) {
        // Each call adds another listener, so every Runnable passed in runs when the set ends.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
            }
        });
    }

    public void start() {
        set.start();
    }
}
