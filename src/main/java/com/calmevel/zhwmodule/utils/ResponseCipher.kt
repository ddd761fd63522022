package com.calmevel.zhwmodule.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Symmetric cipher for payloads exchanged with the game-launch host: AES/ECB/PKCS5Padding with a
 * 128-bit key taken from the SHA-256 of [key], carried as Base64 text.
 */
class ResponseCipher(key: String) {
    /**
     * Only the first 16 of the 32 digest bytes are kept, giving AES-128; the other side has to
     * derive the key the same way.
     */
    private val secretKey = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)).copyOf(16), "AES"
    )

    fun encrypt(plain: String): String {
        // A fresh Cipher for each call, since a Cipher instance is not thread-safe.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(data: String?): String {
        // Null or empty input gives an empty string; malformed Base64 or data sealed with another
        // key throws.
        if (data.isNullOrEmpty()) return ""
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        return String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
