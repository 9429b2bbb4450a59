/*
 * Scales an image to fit within maxWidth by maxHeight, applies its EXIF rotation, and writes it to
 * destFile in the chosen format and quality. Callers set a source (bitmap, data or inputFile) and
 * destFile, then call compressToFile. compressToFile runs compressInternal and reports start,
 * success or failure through the inherited main-thread handler. compressInternal reads the source
 * size, derives an aspect-preserving target size, decodes with a power-of-two sample size, scales
 * with a matrix, rotates, then writes. The size comes from bitmap when it is set, and decoding
 * prefers data over inputFile.
 */
package app.imagecompress.core.compressor.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import app.imagecompress.ResultHandler
import app.imagecompress.core.compressor.config.CompressDefaults
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageCompressor : ResultHandler<File>() {
    var srcWidth: Int = 0
    var srcHeight: Int = 0
    var inputFile: File? = null
    var data: ByteArray? = null
    var bitmap: Bitmap? = null
    var destFile: File? = null
    var format: Bitmap.CompressFormat = CompressDefaults.DEFAULT_FORMAT
    var quality: Int = 75
    /**
     * When false, a caller-supplied bitmap that is used as the source is not recycled; a bitmap
     * decoded here is recycled in either case.
     */
    var recycleSource = true

    /**
     * Bounds for the output size; a source within both keeps its own size.
     */
    var maxWidth: Float = 612.0f
    var maxHeight: Float = 816.0f

    var fixOrientation: Boolean = true

    fun compressInternal(): Boolean {
        if (bitmap != null) {
            srcWidth = bitmap!!.width
            srcHeight = bitmap!!.height
        } else {
            val options = BitmapFactory.Options()
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            if (data != null) {
                BitmapFactory.decodeByteArray(data, 0, data!!.size, options)
            } else if (inputFile != null) {
                BitmapFactory.decodeFile(inputFile!!.absolutePath, options)
            }
            srcWidth = options.outWidth
            srcHeight = options.outHeight
        }

        // Example: a 4000x3000 source gives srcRatio 1.333 against maxRatio 0.75, so the width is
        // capped at 612. A 3000x4000 source has srcRatio 0.75, which is not below maxRatio, so it
        // gets 612 as well.
        val maxRatio = maxWidth / maxHeight
        val srcRatio = srcWidth.toFloat() / srcHeight.toFloat()
        val newWidth = if(srcHeight > maxHeight || srcWidth > maxWidth) {
            if (srcRatio < maxRatio) {
                val ratio = maxHeight / srcHeight.toFloat()
                (ratio * srcWidth.toFloat()).toInt()
            }
            else {
                maxWidth.toInt()
            }
        }
        else {
            // A source within both limits keeps its own size as its target.
            srcWidth
        }
        // Continuing the examples, 4000x3000 gets 612/4000*3000 = 459. The 3000x4000 source
        // matches maxRatio and gets 816.
        val newHeight = if(srcHeight > maxHeight || srcWidth > maxWidth) {
            if (srcRatio < maxRatio) {
                maxHeight.toInt()
            } else if (srcRatio > maxRatio) {
                val ratio = maxWidth / srcWidth.toFloat()
                (ratio * srcHeight.toFloat()).toInt()
            }
            else {
                maxHeight.toInt()
            }
        }
        else {
            srcHeight
        }

        var unscaledBitmap = bitmap
        // Whenever data or inputFile is set, pixels are decoded from it, even if bitmap was also
        // given.
        if (data != null || inputFile != null) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            if (data != null) {
                BitmapFactory.decodeByteArray(data, 0, data!!.size, options)
            } else{
                BitmapFactory.decodeFile(inputFile!!.absolutePath, options)
            }

            val actualHeight = options.outHeight
            val actualWidth = options.outWidth
            // largest power-of-two sample size that keeps the image at least the target size
            var scale = 1
            if (actualHeight > newHeight || actualWidth > newWidth) {
                val halfHeight = actualHeight / 2
                val halfWidth = actualWidth / 2
                // Example: 4000x3000 with a 612x459 target has halves of 2000x1500. Scale doubles
                // to 2 and then 4, and it stops because 500 < 612. The result is a 1000x750
                // decode.
                while (halfHeight / scale >= newHeight && halfWidth / scale >= newWidth) {
                    scale *= 2
                }
            }

            options.inSampleSize = scale
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)

            unscaledBitmap = if (data != null) {
                BitmapFactory.decodeByteArray(data, 0, data!!.size, options)
            } else {
                BitmapFactory.decodeFile(inputFile!!.absolutePath, options)
            }
        }

        // With orientation fixing on and the target larger than the source in either dimension,
        // the decoded bitmap is only rotated, not rescaled.
        val scaledBitmap = if (fixOrientation && (newWidth > srcWidth || newHeight > srcHeight)) {
            unscaledBitmap?.let { fixRotation(it) }
        } else if (unscaledBitmap != null) {
            // Per-axis factors, e.g. 612/1000 and 459/750, both 0.612 for the example above.
            val scaledWidth =
                newWidth.toFloat() / unscaledBitmap.width
            val scaledHeight =
                newHeight.toFloat() / unscaledBitmap.height

            val matrix = Matrix()
            matrix.setScale(scaledWidth, scaledHeight)

            // The filter flag smooths the scaled pixels.
            val deviceBitmap = Bitmap.createBitmap(
                unscaledBitmap,
                0,
                0,
                unscaledBitmap.width,
                unscaledBitmap.height,
                matrix,
                true
            )

            if (bitmap == null || recycleSource)
                unscaledBitmap.recycle()

            fixRotation(deviceBitmap)
        } else {
            null
        }
        // write the compressed bitmap to destFile.
        if(scaledBitmap != null && scaledBitmap.width != 0 && scaledBitmap.height != 0) {
            // use closes the stream even if compress throws. A null destFile makes
            // FileOutputStream throw, and compressToFile reports that as an error.
            val fileOutputStream: FileOutputStream = FileOutputStream(destFile)
            fileOutputStream.use {
                scaledBitmap.compress(format, quality, it)
                it.flush()
            }
            return true
        }
        // Reached when nothing could be decoded or the result has a zero dimension.
        return false
    }

    fun compressToFile(): File {
        try {
            // Messages are queued, so listener callbacks run later on the main thread, not inside
            // this call.
            mainHandler.sendMessage(mainHandler.obtainMessage(1))
            // A false result is turned into an exception so that it takes the same error path as a
            // thrown failure.
            if (!compressInternal()) throw IOException("Image could not be compressed")
            mainHandler.sendMessage(mainHandler.obtainMessage(0, destFile!!))
        } catch (e: Exception) {
            e.message
            // Code 2 carries the exception as msg.obj for onError.
            mainHandler.sendMessage(mainHandler.obtainMessage(2, e))
        }
        return destFile!!
    }

    fun fixRotation(bitmap: Bitmap): Bitmap {
        var rotation: Int = 0
        // Rotation is read only from inputFile's EXIF, so data or bitmap sources are never
        // rotated.
        if (inputFile != null) {
            try {
                val exifInterface = ExifInterface(inputFile!!.absolutePath)
                val orientation =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                // Only the three pure rotations are mapped; any other orientation value leaves
                // rotation at 0.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                    rotation = 90
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                    rotation = 180
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                    rotation = 270
            } catch (e: IOException) {
                // An unreadable EXIF block leaves rotation at 0, so the bitmap is returned
                // unchanged.
                e.printStackTrace()
            }
        }
        return if (rotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // Builds a new bitmap; for 90 and 270 degrees its width and height swap.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } else {
            bitmap
        }
    }

}
