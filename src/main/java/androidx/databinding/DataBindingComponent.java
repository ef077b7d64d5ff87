package androidx.databinding;

/** The component that Android's build generates for binding adapters; this app has none. */
public interface DataBindingComponent {
}
