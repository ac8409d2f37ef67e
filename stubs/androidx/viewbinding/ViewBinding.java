// Stand-in for the androidx.viewbinding runtime (not served by Maven Central): only the members the app's generated code calls.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
