// Stand-in for AndroidX's DialogFragment (not served here): the platform's DialogFragment, shown through the wrapped manager.
package androidx.fragment.app;

/**
 * Extends the platform's, unlike AndroidX's.
 */
public class DialogFragment extends android.app.DialogFragment {
    public void show(FragmentManager manager, String tag) {
        show(manager.platform, tag);
    }
}
