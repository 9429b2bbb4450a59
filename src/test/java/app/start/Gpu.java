package app.start;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The GPU, a plain stand-in: the JVM has no EGL, so no renderer is written. The device reports
 * OpenGL ES 2.0, and GPUImage's off-screen render returns a copy of the picture, unfiltered (the
 * on-screen GPUImageView stays blank). Robolectric's shadows, named in robolectric.properties.
 */
public class Gpu {

    /** The device's ActivityManager reports OpenGL ES 2.0. */
    @Implements(ActivityManager.class)
    public static class Device extends ShadowActivityManager {
        public Device() {
            ConfigurationInfo gl = new ConfigurationInfo();
            gl.reqGlEsVersion = 0x20000;
            setDeviceConfigurationInfo(gl);
        }
    }

    /** GPUImage's off-screen render: the picture drawn without a GPU. */
    @Implements(GPUImage.class)
    public static class Render {
        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }
}
