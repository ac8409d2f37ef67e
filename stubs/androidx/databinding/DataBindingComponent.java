// Stand-in for the androidx.databinding runtime (not served by Maven Central): only the members the app's generated code calls.
package androidx.databinding;

public interface DataBindingComponent {
}
