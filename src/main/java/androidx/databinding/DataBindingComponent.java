package androidx.databinding;

/**
 * The app's binding component. Every binding adapter of this app is static, so it asks for no
 * adapter instances.
 */
public interface DataBindingComponent {
}
