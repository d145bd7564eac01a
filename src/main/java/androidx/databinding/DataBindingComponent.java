package androidx.databinding;

/**
 * The component data binding hands to bindings; no layout of the app uses binding adapters that
 * need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
