package tv.alneto.alneto.base.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（登录时加密 AES 会话密钥 sk）
 */
public class UtilsRSA {

    /**
     * The server's public key, Base64 of the X.509 encoding.
     */
    public static String temp = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxXu3GMZAKIMdFy5rMvd4OU6LCtU8DEOivCpCwJGXFO2tt0NPvhEQA1Yrxbnerx72l0l9GjAe5Z37yepwOqXUeZw0W2xlkbMyvaIkrl0MlYDIet6HiONIP8Kz5S+nsiapM10Ek2MROSfitebYgQrsumpp1nUB6jTSUHIDvJWFkwzqQ+c8YOv89exw9rKOB497K6+GJFNVj8IicAZUWI9cpCUqLD8ItKRfwLxRjWxSqDW/vQFJc91f4tND7+VdRKDXaajjRDZnNuSXKJ74BKpSJRzdqGhLmh//oSGfyd/EIoOH9+mtXIK2/eV0vo7GrXtmTgfBxAKkhee3OV14MIJ7LQIDAQAB";

    /**
     * RSA/ECB/PKCS1Padding over the UTF-8 text with the Base64 X.509 public key, as Base64 without
     * line breaks; null when the key is unusable.
     */
    public static String encryptToBase64(String text, String key) {
        try {
            // Base64.DEFAULT decoding accepts the key with or without line breaks.
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS1 padding is random, so the same text encrypts differently on each call. Input
            // longer than the key size in bytes minus 11 throws and returns null.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
