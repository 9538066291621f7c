package android.databinding;

/** Normally generated: the app declares no binding adapters, so it has no methods. */
public interface DataBindingComponent {
}
