// A small working replacement of the androidx data-binding runtime (not served on Maven Central).
package androidx.databinding.library.baseAdapters;

/**
 * The binding property ids as the application numbers them (the app mapper's InnerBrLookup),
 * for the fields the code reads.
 */
public class BR {
    public static final int _all = 0;

    public static final int click = 2;

    public static final int vm = 15;
}
