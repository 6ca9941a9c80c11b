/*
 * Only direction decides the fade, and isOut is ignored: ANIMATE_IN runs alpha from 0 to 1 and
 * ANIMATE_OUT from 1 to 0, each from those fixed values rather than the view's current alpha.
 */
package presenter;

import android.view.View;

import animation.AnimationRegistry;
import animation.ViewAnimation;

/**
 * Registered under "Dialog": fades the anchor view in or out.
 */
public class FadePresenter implements AnimationPresenter {
    @Override
    public ViewAnimation createAnimation(AnimationRegistry.Direction direction, boolean isOut, View anchor) {
        final boolean in = direction == AnimationRegistry.Direction.ANIMATE_IN;
        return new ViewAnimation(anchor, "alpha", in ? 0f : 1f, in ? 1f : 0f);
    }
}
