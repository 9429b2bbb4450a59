// A small working replacement of the androidx data-binding runtime (not served on Maven Central).
package androidx.databinding;

/**
 * The component handed to generated bindings for instance binding adapters. The project declares
 * none, so it is only passed through (always null in practice).
 */
public interface DataBindingComponent {
}
