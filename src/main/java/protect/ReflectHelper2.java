/*
 * Wraps reflection calls and fixed string results behind status checks: each getter returns its
 * value only when the named check's status() is in the required range (negative, or zero and
 * below), and null otherwise. findMethod is gated instead by computeBitmask, a loop whose steps
 * are picked by MemberInspector.stateCode of a state string. On success, findMethod passes its
 * arguments on to MemberInspector.lookupMember. decodeString needs no state and no check.
 */
package protect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ReflectHelper2 {
    public static boolean enabled = true;

    public static String getLabel() {
        if (IntegrityCheck.status() < 0) {
            return "\u06e8\u06ec\u06d7";
        }
        return null;
    }

    /**
     * Arguments are typed Object and cast on use, so a target that is not a Class, or a
     * returnTypes that is not a String array, throws ClassCastException. Nothing is looked up when
     * computeBitmask returns a negative value.
     */
    public static Object findMethod(Object target, Object methodName, Object paramTypes, Object returnTypes) {
        if (computeBitmask() >= 0) {
            return MemberInspector.lookupMember((Class<?>) target, (String) methodName, (String) paramTypes, (String[]) returnTypes);
        }
        return null;
    }
    
    public static String getFieldName(Object fieldObj) {
        if (RuntimeCheck.status() <= 0) {
            return ((Field) fieldObj).getName();
        }
        return null;
    }
    
    public static Throwable getTargetCause(Object ex) {
        if (RuntimeCheck.status() < 0) {
            return ((InvocationTargetException) ex).getTargetException();
        }
        return null;
    }
    
    // XOR-decodes length chars of input, from index start, with key
    public static String decodeString(short input[], int start, int length, int key) {
        // A length of zero yields an empty string, and a negative length throws
        // NegativeArraySizeException before any element is read.
        char chars[] = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (input[start + i] ^ key);
        }
        return new String(chars);
    }
    
    public static Class getFieldDeclaringClass(Object fieldObj) {
        if (MemberInspector.status() < 0) {
            return ((Field) fieldObj).getDeclaringClass();
        }
        return null;
    }
    
    public static String getProcessName() {
        if (MemberInspector.status() <= 0) {
            return "\u06d6\u06e7\u06e8";
        }
        return null;
    }
    
    public static String getHint() {
        if (RuntimeCheck.status() <= 0) {
            return "\u06e1\u06eb\u06d8";
        }
        return null;
    }
    
    // state machine driven by MemberInspector.stateCode
    public static int computeBitmask() {
        int seed = 0;
        String state = "\u06d9\u06e5\u06ec";
        int mask = 0;
        int liveFlag = 0;
        int anotherFlag = 0;
        
        while (true) {
            switch (MemberInspector.stateCode(state)) {
            case 1741103:
                mask = -1737911;
                state = "\u06e7\u06df\u06e8";
                continue;
                
            case 1741120:
                seed = MemberInspector.stateCode("\u06d6\u06dc\u06e6");
                state = "\u06dc\u06e0\u06e1";
                continue;
                
            case 1743837:
                mask = ~seed;
                state = "\u06dc\u06eb\u06e5";
                continue;
                
            case 1744182:
                anotherFlag = 0x1a84b6 & mask;
                state = "\u06d9\u06e5\u06db";
                continue;

            case 1749359:
                mask = liveFlag | anotherFlag;
                state = "\u06e2\u06ec\u06da";
                continue;

            case 1749968:
                return mask;

            default:
                liveFlag = mask & seed;
                state = "\u06e2\u06d8\u06e5";
                continue;
            }
        }
    }
}
