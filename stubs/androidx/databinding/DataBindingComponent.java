// Stand-in for androidx.databinding (its runtime is not served): the component type that the
// generated bindings take first; this app's bindings use none.
package androidx.databinding;

public interface DataBindingComponent {
}
