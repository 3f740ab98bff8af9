/*
 * Turns a string into its MD5 hash as 32 lowercase hex characters, hashing the bytes in the
 * platform default charset.
 */
package cn.vallario.app.common.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String md5(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("md5");
            byte[] md5Bytes = mDigest.digest(key.getBytes());
            // The signum 1 keeps the value positive, but toString(16) drops leading zeros, e.g. a
            // digest starting with byte 0x0a gives 31 characters, so the loop pads back to 32.
            BigInteger bigInt = new BigInteger(1, md5Bytes);
            cacheKey = bigInt.toString(16);
            int length = cacheKey.length();
            for (int i = 0; i < (32 - length); i++) {
                cacheKey = "0" + cacheKey;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("no md5 algorightm");
        }
        return cacheKey;
    }
}
