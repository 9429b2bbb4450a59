package app.common.editor;

import app.util.ImageLayout;

/**
 * The name the editor's compose tasks use for the image geometry helpers of {@link ImageLayout}
 * (view image rect, scaled rect, rect scale/rotate, rect rounding).
 */
public class ImageMath extends ImageLayout {
}
