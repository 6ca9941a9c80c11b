// Stand-in for AndroidX's FragmentManager (not served here): wraps the platform's android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public android.app.Fragment findFragmentByTag(String tag) {
        return platform.findFragmentByTag(tag);
    }
}
