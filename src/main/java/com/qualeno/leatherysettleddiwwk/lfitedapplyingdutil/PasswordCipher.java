package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Seals the passwords the SDK keeps in shared preferences with an AES key held in the Android
 * keystore, so the preference file holds no password in plain text.
 */
public class PasswordCipher {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "lvgldPswKey";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * This is the usual 12-byte GCM IV. seal writes it before the sealed bytes and open reads it
     * from there, so both must use the same length.
     */
    private static final int IV_LENGTH = 12;

    /**
     * Gives the IV and the sealed text in Base64; an empty password stays empty, and a password
     * that cannot be sealed is not kept ("").
     */
    public static String seal(String password) {
        if (TextUtils.isEmpty(password)) {
            return password;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so each seal gets a fresh random IV from the keystore key. That IV
            // must travel with the text.
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] sealed = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            // copyOf leaves room after the IV. For a 5-byte password, sealed is 5 + 16 tag bytes =
            // 21, and out is 12 + 21 = 33 bytes.
            byte[] out = Arrays.copyOf(cipher.getIV(), IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens what seal gave. A value that does not open is one saved in plain text before
     * passwords were sealed, and is given back as it is.
     */
    public static String open(String stored) {
        if (TextUtils.isEmpty(stored)) {
            return stored;
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // A 128-bit tag matches the one seal's cipher appends. Bytes 0 to 11 are the IV.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Throwable e) {
            return stored;
        }
    }

    private static SecretKey key() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // AndroidKeyStore is loaded with null. It takes no stream or password.
        keyStore.load(null);
        // One key under KEY_ALIAS serves every value and is made on first use. If it is lost, no
        // sealed value opens, and open returns the Base64 text unchanged.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
