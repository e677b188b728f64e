/*
 * Crypto for the backend stand-in: decrypts the login request's "sk" (Base64 of
 * RSA/ECB/PKCS1Padding under the project's public key) with the private half below (PKCS#8,
 * Base64), and encrypts chapter text and play signatures with that session key as
 * Base64(IV(16 random bytes) || AES/CBC/PKCS5Padding(plaintext, key = UTF-8 bytes of the session key)).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    private static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDFe7cYxkAogx0XLmsy93g5TosK1TwMQ6K8KkLAkZcU7a23Q0++ERADVivFud6vHvaXSX0aMB7lnfvJ6nA6pdR5nDRbbGWRszK9oiSuXQyVgMh63oeI40g/wrPlL6eyJqkzXQSTYxE5J+K15tiBCuy6amnWdQHqNNJQcgO8lYWTDOpD5zxg6/z17HD2so4Hj3srr4YkU1WPwiJwBlRYj1ykJSosPwi0pF/AvFGNbFKoNb+9AUlz3V/i00Pv5V1EoNdpqONENmc25JconvgEqlIlHN2oaEuaH/+hIZ/J38Qig4f36a1cgrb95XS+jsate2ZOB8HEAqSF57c5XXgwgnstAgMBAAECggEAEKKNt1QH1oHI4wmBdS8cXPNtSfHRV5Ug8am7qr341IX64puUbYXBbA6HrGWuSOEaU38Yvyp7h8sJiSYq4v3SCpZqYKMeYSoPpaKxZVCoPTW2bYcuMo02qkxL3AvqG9se2JlGx+WJ718ZPUpfRWt2qnNJTAvaJ/DgIG+iOfH8aPkA/xPEOqVy9PpU4gsayx7qtmGyVKTSyKMPVh2jBaPT3p9hXpfh06CcTsJERbMs8NR6vZ7MbIWyhEhZc03Kw7PXPWet4+Al4LgifSUuX4W829FPvYSt01aEJ3+2kLOWflIoFroKWi4qfRaIahcPq8yqGcpGjbm210Wa9Bw4WK6JLwKBgQD2USKQZCxfBFXjbLzbHPTXdjpeEze1kIc5LhfwYQje1yOcKxwW43CkuxfD36HIafAo5hZZG/dshHB881CBWVHmdkhOqBgAB3vTN8QDkh6lRkc9JC+636wqQBIR1BCTNLlEgLwHcVVofOUrRvjawu7qYSzYEzmY0INSdP+96Ln2XwKBgQDNPyG6OkzFOYWWQ0Pp80QXvhBhBREr288GyeuOLSOZ84e2BnUqvTfoN9xidg3AJrHvf9QBarJb/Hnt+plyYBfInkmK9jgO/Zq+063VXkx/g/WfFjqW/ON51sK2Tu4uoz05taLf2dsgZdNl7yiWBHSbWEKEOizKRwcgunsPcsDB8wKBgQCtXZfVRxxP2C5Xft5B3lSaHhWgxyfrvAjg/wdMYg+rQINI1LLVjUloOGLWs10cQSwOrTtHhr6T+3dtCpg8IlDZw6DK89bIlnvZwyNMXBkDvL5BU2ngvrNfnW7aa4crBO3tQCqXlnZFr7pgxng7CP69qp20i3t7ii8T51NlKBtTQwKBgB4ssOWzGoRIX6Zmvz5O4GzpKXlKCGs9RqOF3hap9jj0/7e4HVOqO+TtCX6EQqNETRab4WxP5mb1qGtfU13oWLbK5p8Ccd1qVWzGrCDZWz/IA71exEBcb4kDFN8+nW/H2gF4/bgRTFDoB3tN/NaJUydfg2/zKZCXfqnGIL91rHcXAoGATQx4JUMO+sUhb9cUDGz5oSvQwLI0wA2sClV05j9ax4ZA6mxQCbNvnh/CHcxrpUr+n04kBEeBFs5FSOMfQMVMjyqY14XkdWNgfp1Ihl8ctr5/TlyZnfvDw3idrovCuPR8XFVoM59umlcnvcEfM++ipuOGBeqaQ8e2PIOmEo+XgOY=";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {
    }

    /** The session key sent as "sk"; the MIME decoder also accepts Base64 with line breaks. */
    static String rsaDecrypt(String sk) throws GeneralSecurityException {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sk)), StandardCharsets.UTF_8);
    }

    static String aesEncrypt(String sessionKey, String plain) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.getEncoder().encodeToString(out);
    }
}
