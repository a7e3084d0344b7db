/*
 * Turns encoded data back into text in two ways: decodeString XORs a slice of a short array with
 * one key, and decodeText parses hex digit pairs into bytes and XORs them with a digit string
 * built from Math.random on every call. getKey derives a key from ServerConfig.seed by XOR with
 * 0x5d.
 */
package rikka.sui;

import java.io.ByteArrayOutputStream;

import moe.shizuku.server.ServerConfig;

public class SuiStringDecoder {
    public static int seed = -25;
    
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
        return ServerConfig.seed ^ 0x5d;
    }
    
    public static String decodeText(String encoded) {
        String hexMap = "";
        String randomKey = "";
        for (int i = 0; i < 15; i++) {
            hexMap += Integer.toHexString(i);
            // Each entry is i XOR a random digit from 0 to 9, written in decimal, so it adds one
            // or two characters; i = 12 with digit 3 gives 15, appending two.
            randomKey += i ^ ((int) (Math.random() * 10));
        }
        // hexMap is never empty here, so this never exits
        while (hexMap.length() > 0) {}
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            int hi = hexMap.indexOf(encoded.charAt(i));
            int lo = hexMap.indexOf(encoded.charAt(i + 1));
            out.write(hi << 4 | lo);
        }
        byte[] data = out.toByteArray();
        int kStart = 0;
        int kMod = randomKey.length();
        while (kStart < data.length) {
            data[kStart] ^= randomKey.charAt(kStart % kMod);
            kStart++;
        }
        return new String(data);
    }
}
