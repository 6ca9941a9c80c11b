// Stand-in for AndroidX's AppCompatActivity (not served here): a FragmentActivity, so the platform's Activity does the work.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Nothing is added here, unlike AppCompat, which adds its delegate.
 */
public class AppCompatActivity extends FragmentActivity {
}
