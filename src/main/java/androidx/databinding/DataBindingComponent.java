package androidx.databinding;

/**
 * Data-binding compiler output: the component interface. The app's layouts use no instance
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
