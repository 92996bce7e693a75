/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, using a key and IV
 * fetched from the native AesLib on each call and turned into UTF-8 bytes. Ciphertext travels as
 * Base64. Both methods catch any exception, print its stack trace and return the empty string, so
 * callers can't tell a failure from empty output.
 */
package app.common;

import android.util.Base64;

import com.zjch.common.nativelib.AesLib;

import java.nio.charset.StandardCharsets;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

abstract public class AesCipher {
    static {
        // 插入到安全提供商链的最后位置
        Security.addProvider(new BouncyCastleProvider());
    }

    public static String getIv() {
        return AesLib.getIv();
    }

    public static String decrypt(String encodedText) {
        try {
            // The IV bytes must be 16 long and the key bytes 16, 24 or 32, or cipher init throws
            // and the method returns the empty string.
            IvParameterSpec iv = new IvParameterSpec(getIv().getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(getKey().getBytes(StandardCharsets.UTF_8), "AES");

            // BouncyCastle is added at the end of the provider chain, so it serves this
            // transformation only when no earlier provider offers it.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] original = cipher.doFinal(Base64.decode(encodedText, Base64.DEFAULT));
            // Decodes the bytes with the platform default charset, which matches the text.getBytes
            // call in encrypt.
            return new String(original);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getKey() {
        return AesLib.getKey();
    }

    public static String encrypt(String text) {
        try {
            IvParameterSpec iv = new IvParameterSpec(getIv().getBytes(StandardCharsets.UTF_8));  //向量
            SecretKeySpec skeySpec = new SecretKeySpec(getKey().getBytes(StandardCharsets.UTF_8), "AES");  // 秘钥

//			加密设置 使用的是AES/CBC模式
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // A null text throws here, and the catch turns that into the empty string.
            byte[] encrypted = cipher.doFinal(text.getBytes());

            // Base64.DEFAULT wraps long output with line breaks and ends with a newline;
            // Base64.decode in decrypt accepts them.
            byte[] encode = Base64.encode(encrypted, Base64.DEFAULT);
            return new String(encode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
