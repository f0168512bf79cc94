package android.databinding;

/**
 * The app's binding component type, which the data-binding compiler normally generates. No binding
 * adapter of this app needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
