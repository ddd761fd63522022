/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex digits, or an empty
 * string when MD5 cannot be obtained.
 */
package app.spantext;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String string) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        // each char is narrowed to a single byte
        char[] chars = string.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Only the low 8 bits of each char survive, so the hash equals an MD5 of the UTF-8
            // bytes only for ASCII text.
            bytes[i] = (byte) chars[i];
        }
        byte[] hash = digest.digest(bytes);

        StringBuffer hex = new StringBuffer();
        for (byte b : hash) {
            int i = b & 0xFF;
            // Pads single-digit values so each byte gives two digits: byte 0x0A gives i = 10 and
            // "0a", and byte -1 gives i = 255 and "ff".
            if (i < 0x10) hex.append("0");
            hex.append(Integer.toHexString(i));
        }
        return hex.toString();
    }
}
