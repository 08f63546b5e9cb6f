package androidx.databinding;

/**
 * Binding component interface the data-binding compiler generates in a normal build; no binding
 * adapter of this app needs an instance method, so it declares none.
 */
public interface DataBindingComponent {
}
