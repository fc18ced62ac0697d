/*
 * Stand-in for the data-binding runtime's android.databinding.DataBindingComponent (not served by
 * any registry). The app's bindings bind no adapters, so the component carries nothing; it is only
 * handed through to the bindings.
 */
package android.databinding;

public interface DataBindingComponent {
}
