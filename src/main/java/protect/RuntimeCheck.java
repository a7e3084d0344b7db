package protect;

import android.os.Debug;

/** Runtime status read by ReflectHelper2: -1 while a debugger is attached, else 0. */
public class RuntimeCheck {
    public static int status() {
        // This checks only for a Java debugger connected at the moment of the call.
        return Debug.isDebuggerConnected() ? -1 : 0;
    }
}
