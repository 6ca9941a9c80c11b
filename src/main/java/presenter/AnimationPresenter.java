/*
 * Builds one direction's animation on an anchor view; how isOut is used is up to each
 * implementation.
 */
package presenter;

import android.view.View;

import animation.AnimationRegistry;
import animation.ViewAnimation;

public interface AnimationPresenter {
    public ViewAnimation createAnimation(AnimationRegistry.Direction direction, boolean isOut, View anchor);
}
