package protect;

import java.lang.reflect.Method;
import java.util.Arrays;

/** Reflection helpers for ReflectHelper2. */
public class MemberInspector {
    public static int status() {
        return 0;
    }

    /** The state code of a state name: its String hash, which computeBitmask's case labels are. */
    public static int stateCode(String state) {
        // This is a String hash, so different names can share a code; for example, "a" gives 97.
        return state.hashCode();
    }

    /**
     * The method {@code name} of the class or its superclasses, whose parameter type names joined by ","
     * are {@code paramTypes} (null: any) and whose return type name is one of {@code returnTypes} (null: any).
     */
    public static Method lookupMember(Class<?> c, String name, String paramTypes, String[] returnTypes) {
        // The class is searched before its superclasses, so an override is found before the method
        // it overrides. Interfaces are not searched.
        for (; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Fully qualified names are joined with no spaces, for example
                // "int,java.lang.String". A method with no parameters gives "".
                String params = String.join(",", Arrays.stream(m.getParameterTypes()).map(Class::getName).toArray(String[]::new));
                if (m.getName().equals(name) && (paramTypes == null || paramTypes.equals(params))
                        && (returnTypes == null || Arrays.asList(returnTypes).contains(m.getReturnType().getName()))) {
                    return m;
                }
            }
        }
        // Returned when no class in the chain has a matching method.
        return null;
    }
}
