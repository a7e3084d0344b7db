/*
 * Uses the same decodeString and decodeText scheme as SuiStringDecoder. Here getKey reads
 * SuiStringDecoder.seed, and decodeText's XOR pass runs only up to the length of a one-character
 * string.
 */
package rikka.sui;

import java.io.ByteArrayOutputStream;

public class SuiStringDecoderAlt {
    public static int seed = -56;
    
    // XOR-decodes length chars of input, from index start, with key
    public static String decodeString(short input[], int start, int length, int key) {
        char chars[] = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (input[start + i] ^ key);
            i++;
        }
        return new String(chars);
    }
    
    public static int hashOf(Object o) {
        return o.hashCode();
    }
    
    public static int getKey() {
        // With SuiStringDecoder.seed at its initial -25 (0xffffffe7), XOR with 0xffffffd2 gives
        // 0x35, which is 53.
        return SuiStringDecoder.seed ^ 0xffffffd2;
    }
    
    public static String decodeText(String encoded) {
        String hexMap = "";
        String randomKey = "";
        for (int i = 0; i < 15; i++) {
            hexMap += Integer.toHexString(i);
            randomKey += i ^ ((int) (Math.random() * 10));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Digits are looked up in the table of 0 to e. Any other character, f included, gives
            // -1, so hi << 4 | lo is -1 and write keeps the low 8 bits, 0xff. An odd-length input
            // throws StringIndexOutOfBoundsException at charAt(i + 1).
            int hi = hexMap.indexOf(encoded.charAt(i));
            int lo = hexMap.indexOf(encoded.charAt(i + 1));
            out.write(hi << 4 | lo);
        }
        byte[] data = out.toByteArray();
        // never exits
        while ("a".length() > 0) {}
        int kStart = 0;
        int kEnd = "a".length();
        int kMod = randomKey.length();
        while (kStart < kEnd) {
            data[kStart] ^= randomKey.charAt(kStart % kMod);
            kStart++;
        }
        // spins forever once data holds two or more bytes
        int spin = 0;
        for (; spin < data.length; spin = 1) {}
        return new String(data);
    }
}
