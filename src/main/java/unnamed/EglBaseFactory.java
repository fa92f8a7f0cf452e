/*
 * Builds EglBase instances, choosing between the EGL 1.4 and EGL 1.0 implementations from the type
 * of the shared context passed in. It also reads the GLES client version out of a config attribute
 * array. createEglBaseForContext is the dispatcher. The per-version create methods it calls each
 * construct the matching Impl, first unwrapping any shared context to its raw EGL handle.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.webrtc.EglBase;
import org.webrtc.EglBase10;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14;
import org.webrtc.EglBase14Impl;

public final class EglBaseFactory {
    /** Creates a new builder for config attributes. */
    public static EglBase.ConfigBuilder newConfigBuilder() {
        return new EglBase.ConfigBuilder();
    }

    /**
     * Creates an EglBase object with the plain config attributes.
     */
    public static EglBase createEglBase(EglBase.Context sharedContext) {
        return createEglBaseForContext(sharedContext, EglBase.CONFIG_PLAIN);
    }

    /**
     * With no context, EGL 1.4 is used when the device supports it, else EGL 1.0. A 1.4 context
     * gets a 1.4 instance and a 1.0 context a 1.0 instance. Any other Context subtype is rejected
     * with IllegalArgumentException.
     */
    public static EglBase createEglBaseForContext(@Nullable EglBase.Context eglContext, int[] configAttributes) {
        if (eglContext == null) {
            return EglBase14Impl.isEGL14Supported() ? createEgl14(configAttributes) : createEgl10(configAttributes);
        }
        if (eglContext instanceof EglBase14.Context) {
            return createEgl14WithContext((EglBase14.Context) eglContext, configAttributes);
        } else if (!(eglContext instanceof EglBase10.Context)) {
            throw new IllegalArgumentException("Unrecognized Context");
        }
        return createEgl10WithContext((EglBase10.Context) eglContext, configAttributes);
    }

    public static EglBase10 createEgl10WithContext(EglBase10.Context sharedContext, int[] configAttributes) {
        // A null shared context passes through as a null raw context, which gives the same result
        // as createEgl10.
        javax.microedition.khronos.egl.EGLContext eglContext = sharedContext == null ? null : sharedContext.getRawContext();
        return new EglBase10Impl(eglContext, configAttributes);
    }

    public static EglBase10 createEgl10(int[] configAttributes) {
        return new EglBase10Impl(/* sharedContext= */ null, configAttributes);
    }

    public static EglBase14 createEgl14WithContext(EglBase14.Context sharedContext, int[] configAttributes) {
        android.opengl.EGLContext eglContext = sharedContext == null ? null : sharedContext.getRawContext();
        return new EglBase14Impl(eglContext, configAttributes);
    }

    public static EglBase14 createEgl14(int[] configAttributes) {
        return new EglBase14Impl(/* sharedContext= */ null, configAttributes);
    }

    public static int getClientVersion(int[] configAttributes) {
        int clientVersion = 1; // Default to GLES 1.
        // Attributes are read as key/value pairs, and only the first matching key counts. Stopping
        // one short of the end keeps i + 1 in range, so a key in the final slot is ignored.
        for (int i = 0; i < configAttributes.length - 1; ++i) {
            // EGL_RENDERABLE_TYPE
            if (configAttributes[i] == 12352) {
                clientVersion = configAttributes[i + 1];
                break;
            }
        }
        // Maps the raw attribute value to a version number. For example, {12352, 4} gives 2 and
        // {12352, 0x40} gives 3, while an absent key or any other value gives 1.
        switch (clientVersion) {
            case 1:
                return 1;
            case 0x4:
                return 2;
            case 0x40:
                return 3;
            default:
                return 1;
        }
    }
}
