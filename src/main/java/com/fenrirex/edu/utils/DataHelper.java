package com.fenrirex.edu.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Saved settings and login credentials, written at once.
 */
public class DataHelper {
    private static final String SP_NAME = "config";
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String SECRET_KEY = "config_secret";
    private static final String SECRET_CIPHER = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes the file in the background.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * null when nothing was saved.
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    /**
     * Saves the value encrypted under an AES key that the Android Keystore holds (Base64 of the IV
     * followed by the ciphertext); "" when it can't be kept secret (before Android 6, or the
     * keystore fails).
     */
    public static void setSecretSF(Context context, String key, String value) {
        String saved = "";
        // A null or empty value is saved as "" and is not removed.
        if (!TextUtils.isEmpty(value) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Cipher cipher = Cipher.getInstance(SECRET_CIPHER);
                // With no IV given, the keystore picks a fresh random one for every encryption. It
                // rejects caller-chosen IVs by default.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey());
                byte[] iv = cipher.getIV();
                byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
                // The layout is the 12-byte IV, then the ciphertext with its 16-byte tag. For
                // example, "abc" takes 12+3+16 = 31 bytes, which is 44 Base64 characters.
                byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
                System.arraycopy(sealed, 0, out, iv.length, sealed.length);
                saved = Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (GeneralSecurityException | IOException e) {
                // saved stays ""
            }
        }
        // Always writes, so a failed encryption replaces any earlier value with "".
        setStringSF(context, key, saved);
    }

    /**
     * The value setSecretSF saved; null when nothing was saved, "" when it can't be read (as a
     * value restored onto a device whose keystore lacks the key).
     */
    public static String getSecretSF(Context context, String key) {
        String saved = getStringSF(context, key);
        // A null or "" value is returned as saved. Below Android 6 only "" can have been saved.
        if (TextUtils.isEmpty(saved) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return saved;
        }
        try {
            byte[] in = Base64.decode(saved, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(SECRET_CIPHER);
            // The tag is 128 bits and the first IV_LENGTH bytes are the IV, matching the layout
            // setSecretSF writes.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * The app's AES key in the Android Keystore, made on first use.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static SecretKey secretKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The Android keystore must be loaded, with null, before any lookup.
        keyStore.load(null);
        if (keyStore.containsAlias(SECRET_KEY)) {
            return (SecretKey) keyStore.getKey(SECRET_KEY, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // The key allows only GCM with no padding, matching SECRET_CIPHER, so changing one
        // requires changing the other. A key that already exists keeps the parameters it was made
        // with.
        generator.init(new KeyGenParameterSpec.Builder(SECRET_KEY,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * false when nothing was saved.
     */
    public static boolean getBooleanSF(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    /**
     * Whether anything was saved under the key.
     */
    public static boolean hasSF(Context context, String key) {
        return sp(context).contains(key);
    }
}
