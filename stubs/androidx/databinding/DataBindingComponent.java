// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (no registry serves the runtime).
package androidx.databinding;

/** The bindings only pass it along; the app declares no binding adapters that need an instance. */
public interface DataBindingComponent {
}
