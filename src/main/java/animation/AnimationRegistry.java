/*
 * Singleton map from a key to a presenter, stored as Object so callers cast what get returns; an
 * unknown key yields null.
 */
package animation;

import java.util.HashMap;

import presenter.FadePresenter;

/**
 * Presenters by key; "Dialog" is the default dialogs use.
 */
public class AnimationRegistry {
    public enum Direction {
        ANIMATE_IN,
        ANIMATE_OUT
    }

    public static final AnimationRegistry INSTANCE = new AnimationRegistry();
    public final HashMap<String, Object> presenters = new HashMap<String, Object>();

    /**
     * Every new registry, INSTANCE included, starts with a FadePresenter under "Dialog".
     */
    public AnimationRegistry() {
        presenters.put("Dialog", new FadePresenter());
    }

    public static AnimationRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(String key) {
        return presenters.get(key);
    }
}
