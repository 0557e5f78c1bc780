package app.lesson;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class TripleDesDecryptor {
    private final Cipher cipher;
    private final SecretKey secretKey;
    private byte[] key;

    public TripleDesDecryptor(String secretKeyString)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException {
        key = secretKeyString.getBytes("UTF8");
        DESedeKeySpec keySpec = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");

        cipher = Cipher.getInstance("DESede");
        secretKey = keyFactory.generateSecret(keySpec);
    }

    public String decrypt(String encrypted) {
        if (encrypted != null) {
            try {
                // Initialize the cipher with the secret key for decryption
                cipher.init(Cipher.DECRYPT_MODE, secretKey);

                // Decode the Base64 encrypted string into bytes
                key = Base64.decode(encrypted, Base64.DEFAULT);

                // Perform decryption using the cipher
                final byte[] plainTextBytes = cipher.doFinal(key);

                // Create and return the decrypted string
                return new String(plainTextBytes);
            } catch (Exception e) {
                // Print the error message
                System.out.println(e.getMessage());
            }
        }
        return null; // Return null if encrypted is null or an error occurred
    }
}
