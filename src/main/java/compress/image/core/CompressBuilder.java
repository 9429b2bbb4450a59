package compress.image.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.imagecompress.core.compressor.image.ImageCompressor;
import compress.image.core.result.file.CompressResult;

/**
 * Settings of one bitmap compression, run by the in-house compressor
 * (app.imagecompress.core.compressor.image.ImageCompressor): quality, format, the target directory
 * (a new file name per run) and lossless (keep the bitmap's own size instead of the compressor's
 * default bounds). The source bitmap is left to the caller.
 */
public class CompressBuilder {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public final Context context;
    public final File inputFile;
    public final Bitmap bitmap;
    public final byte[] data;
    public int quality = 75;
    public boolean lossless;
    public String targetDir;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public CompressBuilder(Context context, File inputFile, Bitmap bitmap, byte[] data, File destFile) {
        this.context = context;
        this.inputFile = inputFile;
        this.bitmap = bitmap;
        this.data = data;
        if (destFile != null) {
            this.targetDir = destFile.getParent();
        }
    }

    /**
     * Compresses now, on the calling thread; the result gets the written file.
     */
    public void compress(CompressResult result) {
        ImageCompressor compressor = new ImageCompressor();
        compressor.setInputFile(inputFile);
        compressor.setBitmap(bitmap);
        compressor.setData(data);
        compressor.setQuality(quality);
        compressor.setFormat(format);
        compressor.setRecycleSource(false);
        if (lossless && bitmap != null) {
            compressor.setMaxWidth(bitmap.getWidth());
            compressor.setMaxHeight(bitmap.getHeight());
        }
        String dir = targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath();
        new File(dir).mkdirs();
        compressor.setDestFile(new File(dir, System.currentTimeMillis() + "_"
                + COUNTER.incrementAndGet() + extension(format)));
        try {
            result.onStart();
            if (compressor.compressInternal()) {
                result.onSuccess(compressor.getDestFile());
            } else {
                result.onError(new IllegalStateException("nothing to compress"));
            }
        } catch (Exception e) {
            result.onError(e);
        }
    }

    static String extension(Bitmap.CompressFormat format) {
        switch (format) {
            case PNG:
                return ".png";
            case JPEG:
                return ".jpg";
            default:
                return ".webp";
        }
    }
}
