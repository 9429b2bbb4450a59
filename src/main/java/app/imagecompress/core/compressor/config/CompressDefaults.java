/*
 * Supplies the compress format that ImageCompressor's format field starts with until a caller sets
 * another.
 */
package app.imagecompress.core.compressor.config;

import android.graphics.Bitmap;

/**
 * Defaults of the image compressor.
 */
public final class CompressDefaults {
    public static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG;

    private CompressDefaults() {
    }
}
