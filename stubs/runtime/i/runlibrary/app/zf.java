/* Stand-in for the i.app runtime: string helpers and JSON. */
package i.runlibrary.app;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class zf {
    private static final Random RANDOM = new Random();

    /** Equals, comparing any two values by their text; null equals only null. */
    public boolean dy(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** Contains. */
    public boolean cz(Object s, String part) {
        return s != null && String.valueOf(s).contains(part);
    }

    /** The text between start (null: the beginning) and end (null: the end); null when a marker is missing. */
    public String qc(String s, String start, String end) {
        if (s == null) {
            return null;
        }
        int from = 0;
        if (start != null) {
            int i = s.indexOf(start);
            if (i < 0) {
                return null;
            }
            from = i + start.length();
        }
        int to = s.length();
        if (end != null) {
            to = s.indexOf(end, from);
            if (to < 0) {
                return null;
            }
        }
        return s.substring(from, to);
    }

    /** Substring by index, clamped to the text. */
    public String qc(String s, int from, int to) {
        if (s == null) {
            return null;
        }
        int a = Math.max(0, Math.min(from, s.length()));
        int b = Math.max(a, Math.min(to, s.length()));
        return s.substring(a, b);
    }

    /** Replace. */
    public String th(Object s, String from, String to) {
        return String.valueOf(s).replace(from, to);
    }

    /** Random whole number from min to max. */
    public int sjs(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public json json(Object text) {
        return new json(String.valueOf(text));
    }

    /** A parsed JSON object. */
    public static class json {
        public final JSONObject json;

        json(String text) {
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        public Object hq(JSONObject o, String key) {
            return o.opt(key);
        }

        public JSONArray dxlb(JSONObject o, String key) {
            return o.optJSONArray(key);
        }

        public int cd(JSONArray a) {
            return a.length();
        }

        public JSONObject dx(JSONArray a, int i) {
            return a.optJSONObject(i);
        }
    }
}
