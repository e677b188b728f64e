package tv.alneto.alneto.base.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import tv.alneto.alneto.base.utils.MmkvUtils;

/**
 * AES 会话密钥与解密（服务端用登录时上传的会话密钥加密章节内容和播放签名）
 */
public class UtilsAES {

    private static final String KEY_AES_TEMP = "KEY_AES_TEMP";
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    /**
     * A fresh random 16-character alphanumeric session key; it is not stored until setTemp.
     */
    public static String getTempWithInit() {
        // 16 picks from 62 ASCII symbols give 16 UTF-8 bytes, the key length of AES-128.
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static void setTemp(String temp) {
        MmkvUtils.encode(KEY_AES_TEMP, temp);
    }

    public static String getTemp() {
        return MmkvUtils.decodeString(KEY_AES_TEMP);
    }

    /**
     * data is Base64 of a 16-byte IV followed by the AES/CBC/PKCS5Padding cipher text; key is the
     * 16-character session key, used as its UTF-8 bytes. Returns null when it cannot be decrypted.
     */
    public static String decrypt(String data, String key) {
        try {
            // Bad Base64, input shorter than 16 bytes, a null key or a key of the wrong length,
            // and bad padding all end in the catch and return null.
            byte[] all = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(all, 0, 16)));
            // Decrypts from offset 16, so the IV never appears in the plain text.
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
