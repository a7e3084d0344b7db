/* Stand-in for the i.app runtime: Base64 text codec (the server's replies are Base64 of UTF-8 JSON). */
package i.runlibrary.app;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class base64 {
    /** decode == true: Base64 text to text (throws on text that is not Base64); false: text to Base64. */
    public String base64(String text, boolean decode) {
        if (decode) {
            return new String(Base64.getDecoder().decode(text.replaceAll("\\s", "")), StandardCharsets.UTF_8);
        }
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
