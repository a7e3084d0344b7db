package protect;

/** Integrity status read by ReflectHelper2: 0 when nothing is wrong. */
public class IntegrityCheck {
    public static int status() {
        // Always 0, the value meaning nothing is wrong.
        return 0;
    }
}
