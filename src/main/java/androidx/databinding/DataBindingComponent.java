package androidx.databinding;

/**
 * What the data-binding compiler writes when no binding adapter needs an instance: an empty
 * component interface that the bindings and mappers take.
 */
public interface DataBindingComponent {
}
