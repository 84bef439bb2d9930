// Stand-in for the device's OpenGL ES renderer, which these machines lack: a Robolectric shadow of
// libGDX's AndroidGraphics. EGL can't answer checkGL20() here, and pause() and destroy() would wait
// for a GL thread that never draws, so they return at once.
package stubs.gl;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void pause() {
    }

    @Implementation
    protected void destroy() {
    }
}
