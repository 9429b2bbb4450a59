/*
 * Static geometry helpers built on Android RectF, Rect and Matrix. computeScaledRect and
 * computeCropRect scale a bitmap size to fit or fill a view and centre it, logging each
 * intermediate value. The other helpers rotate, scale or translate rectangles and point arrays.
 * Some of them change their argument in place and others return a new object. No state is shared
 * apart from the log tag.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

public class ImageLayout {
	/**
	 * Tag for the debug logs written by the two rectangle calculations.
	 */
	public static final String logTag = "自谐";

	public static RectF computeCropRect(float viewWidth, float viewHeight,
			float bitmapWidth, float bitmapHeight) {
		float scale;
		// CENTER_CROP is never null, so the bitmap is always fitted inside the view.
		if (ImageView.ScaleType.CENTER_CROP == null) {
			scale = Math.max(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
		} else {
			scale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
		}
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("imageView : ")).append(viewWidth).append(" X ")
						.append(viewHeight).toString());
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("bitmap : ")).append(bitmapWidth).append(" X ")
						.append(bitmapHeight).toString());
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("scale : ")).append(scale).toString());
		float scaledWidth = bitmapWidth * scale;
		float scaledHeight = bitmapHeight * scale;
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("bitmapScale : ")).append(scaledWidth).append(" X ")
						.append(scaledHeight).toString());
		// Offsets come from sizes rounded to whole pixels. Example: a 1080x1920 view and a
		// 2000x1000 bitmap give scale 0.54 and a 1080x540 image, so widthDiff is 0 and heightDiff
		// is 690, and the result is (0,690,1080,1230).
		float widthDiff = ((int) (viewWidth + 0.5F) - (int) (scaledWidth + 0.5F)) / 2.0F;
		float heightDiff = ((int) (viewHeight + 0.5F) - (int) (scaledHeight + 0.5F)) / 2.0F;
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("widthDiff : ")).append(widthDiff).toString());
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("heightDiff : ")).append(heightDiff).toString());
		RectF rectf = new RectF();
		rectf.left = widthDiff;
		rectf.right = widthDiff + scaledWidth;
		rectf.top = heightDiff;
		rectf.bottom = heightDiff + scaledHeight;
		return rectf;
	}

	/**
	 * Each edge is rounded half up. A negative edge is truncated toward zero instead, so -0.7
	 * becomes 0.
	 */
	public static Rect toRect(RectF rectf) {
		return new Rect((int) (rectf.left + 0.5F), (int) (rectf.top + 0.5F),
				(int) (rectf.right + 0.5F), (int) (rectf.bottom + 0.5F));
	}

	/**
	 * Maps the caller's array in place and returns that same array.
	 */
	public static float[] translatePoints(float[] points, float dx, float dy) {
		Matrix matrix = new Matrix();
		matrix.preTranslate(dx, dy);
		matrix.mapPoints(points);
		return points;
	}

	/**
	 * A null scale type takes the min branch, so the bitmap fits entirely inside width x height.
	 */
	public static RectF computeFitRect(float width, float height, Bitmap bitmap) {
		return computeScaledRect(width, height, bitmap, null);
	}

	public static RectF viewImageRect(ImageView imageView) {
		if (imageView == null || imageView.getDrawable() == null)
			return new RectF();
		// Only the scale entries at indices 0 and 4 are read. Translation is ignored, and the
		// rectangle is recentred in the view.
		Matrix matrix = imageView.getImageMatrix();
		float af[] = new float[9];
		matrix.getValues(af);
		float scalex = af[0];
		float scaley = af[4];
		Drawable drawable = imageView.getDrawable();
		float f2 = drawable.getIntrinsicWidth();
		float f3 = drawable.getIntrinsicHeight();
		float w = Math.round(f2 * scalex);
		float h = Math.round(f3 * scaley);
		float left = imageView.getWidth();

		// Example: a 500x250 drawable at scale 2 in a 1080x1920 view gives a 1000x500 rectangle at
		// left 40 and top 710.
		float top = (imageView.getHeight() - (int) h) / 2.0F;
		float temleft = (left - (int) w) / 2;
		RectF rect = new RectF();
		rect.left = temleft;
		rect.right = rect.left + w;
		rect.top = top;
		rect.bottom = rect.top + h;
		return rect;
	}

	/**
	 * The longer side of the ratio gets maxEdge and the other side is truncated. "4:3" with 1000
	 * gives {1000,750}, "3:4" gives {750,1000}, and a string without ':' gives an empty array. A
	 * non-numeric part throws NumberFormatException.
	 */
	public static int[] sizeFromRatio(String ration, float maxEdge) {
		String st[] = ration.split(":");
		if (st.length > 1) {
			float widthRatio = Float.parseFloat(st[0]);
			float heightRatio = Float.parseFloat(st[1]);
			int width;
			int length;
			if (widthRatio > heightRatio) {
				width = (int) maxEdge;
				length = (int) (width / widthRatio * heightRatio);
			} else if (heightRatio > widthRatio) {
				length = (int) maxEdge;
				width = (int) (length / heightRatio * widthRatio);
			} else {
				width = (int) maxEdge;
				length = width;
			}
			return new int[] { width, length };
		}
		return new int[] {};
	}

	/**
	 * Scales about the origin, so the rectangle also moves, unlike scaleRectInPlace.
	 */
	public static RectF scaleRect(RectF rect, float scale) {
		return new RectF(rect.left * scale, rect.top * scale,
				rect.right * scale, rect.bottom * scale);
	}

	/**
	 * Scales about the origin and overwrites the caller's array.
	 */
	public static float[] scalePoints(float[] points, float scale) {
		Matrix m = new Matrix();
		m.postScale(scale, scale);
		m.mapPoints(points);
		return points;
	}

	/**
	 * Scales the rectangle about its own centre, in place.
	 */
	public static void scaleRectInPlace(RectF rect, float scale) {
		// Example: a width of 100 and a scale of 1.5 give dx 25, so each side grows by 25.
		float dx = (rect.width() * scale - rect.width()) / 2f;
		float dy = (rect.height() * scale - rect.height()) / 2f;
		rect.set(rect.left - dx, rect.top - dy, rect.right + dx, rect.bottom + dy);
	}

	/**
	 * Moves the rectangle, in place, so that its centre turns by angle degrees about (cx, cy).
	 */
	public static void drawBitmapAt(RectF rect, float cx, float cy, float angle) {
		double rad = Math.toRadians(angle);
		float x = rect.centerX() - cx;
		float y = rect.centerY() - cy;
		float newX = cx + (float) (x * Math.cos(rad) - y * Math.sin(rad));
		float newY = cy + (float) (x * Math.sin(rad) + y * Math.cos(rad));
		// Only the position changes, never the size. Example: a centre at (10,0) turned 90 degrees
		// about (0,0) ends at (0,10).
		rect.offset(newX - rect.centerX(), newY - rect.centerY());
	}

	/**
	 * dp to whole pixels, rounded.
	 */
	public static int dimenToPx(android.content.Context context, float dp) {
		// Example: 10dp at density 2.75 gives 27.5, which becomes 28 after adding 0.5 and
		// truncating.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static RectF rotateRect(RectF rect, float r) {
		RectF rt = new RectF(rect);
		Matrix m = new Matrix();
		m.postRotate(r, rt.centerX(), rt.centerY());
		// mapRect stores the axis-aligned bounds of the rotated corners. A 200x100 rectangle
		// turned 90 degrees becomes 100x200 about the same centre, and the input rectangle is left
		// unchanged.
		m.mapRect(rt);
		return rt;
	}

	public static RectF computeScaledRect(float width, float height,
			Bitmap bitmap, ImageView.ScaleType scaleType) {
		// A missing or recycled bitmap yields an empty rectangle and is not measured.
		if (bitmap == null || bitmap.isRecycled()) {
			return new RectF();
		}
		float scale;

		if (scaleType == ImageView.ScaleType.CENTER_CROP) {
			// The fill case lets the image overflow the view. Example: a 1080x1080 view and a
			// 2000x1000 bitmap give scale 1.08 and a 2160x1080 image, so widthDiff becomes -540.
			scale = Math.max(width / bitmap.getWidth(),
					height / bitmap.getHeight());
		} else {
			scale = Math.min(width / bitmap.getWidth(),
					height / bitmap.getHeight());

		}

		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("imageView : ")).append(width).append(" X ")
						.append(height).toString());
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("bitmap : ")).append(bitmap.getWidth())
						.append(" X ").append(bitmap.getHeight()).toString());
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("scale : ")).append(scale).toString());

		float bs_width = bitmap.getWidth() * scale;
		float bs_height = bitmap.getHeight() * scale;
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("bitmapScale : ")).append(bs_width)
						.append(" X ").append(bs_height).toString());

		// Offsets are half the difference of the rounded view and image sizes, which centres the
		// image. They are negative whenever the image is larger than the view.
		float widthDiff = ((int) (width + 0.5f) - (int) (bs_width + 0.5f)) / 2.0f;
		float heightDiff = ((int) (height + 0.5f) - (int) (bs_height + 0.5f)) / 2.0f;
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("widthDiff : ")).append(widthDiff)
						.toString());
		Log.d((new StringBuilder(String.valueOf(logTag))).toString(),
				(new StringBuilder("heightDiff : ")).append(heightDiff)
						.toString());

		RectF r = new RectF();
		r.left = widthDiff;
		r.right = widthDiff + bs_width;
		r.top = heightDiff;
		r.bottom = heightDiff + bs_height;
		return r;
	}
}
