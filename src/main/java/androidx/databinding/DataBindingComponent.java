package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app: it lists the instance binding
 * adapters the layouts use. This app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
