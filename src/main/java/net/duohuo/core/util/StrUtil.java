/*
 * String helpers with no shared state: an MD5 hex digest, a thin joiner over String.join, and a
 * camel-case to underscore converter.
 */
package net.duohuo.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StrUtil {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String str) {
        try {
            // String.valueOf turns a null argument into the text "null", so md5(null) hashes those
            // four characters instead of throwing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // "%02x" pads each byte to two digits and prints a negative byte unsigned (-1
                // gives "ff"), so the result is always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String join(String[] parts, String sep) {
        return String.join(sep, parts);
    }

    /**
     * "albumId" gives "album_id".
     */
    public static String camel2Underline(String str) {
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            // Each upper-case letter becomes an underscore plus its lower case, so "Id" gives
            // "_id" and "URL" gives "_u_r_l"; digits and other characters pass through.
            if (Character.isUpperCase(c)) {
                sb.append('_').append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
