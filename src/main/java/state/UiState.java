/*
 * Singleton animating flag without locking; the dialog tests see it true during a fade and false
 * after.
 */
package state;

public class UiState {
    public static final UiState INSTANCE = new UiState();
    public boolean animating = false;

    public static UiState getInstance() {
        return INSTANCE;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public boolean isAnimating() {
        return animating;
    }
}
