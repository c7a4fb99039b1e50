package androidx.databinding;

/**
 * The component that the data binding compiler generates into an app: it gives the binding classes the
 * instances of instance binding adapters. The app declares none, so the component has no getters.
 */
public interface DataBindingComponent {
}
