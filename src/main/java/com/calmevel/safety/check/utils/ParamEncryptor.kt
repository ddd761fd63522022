package com.calmevel.safety.check.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the parameters of the safety-check and launch requests and decrypts the server's
 * encrypted answers: AES/ECB/PKCS5Padding with the module's 128-bit key, carried as Base64 text.
 */
object ParamEncryptor {
    private const val KEY = "SAFETY_CHECK_PARAM_KEY"
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    private val secretKey by lazy {
        // The key is the first 16 bytes of the SHA-256 of KEY, which gives AES-128. encrypt and
        // decrypt share it, so changing KEY or the length breaks every payload exchanged with the
        // server.
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(KEY.toByteArray(Charsets.UTF_8)).copyOf(16), "AES")
    }

    @JvmStatic
    fun encrypt(plain: String): String {
        // A new Cipher is made per call because Cipher instances are not thread-safe.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(data: String?): String {
        // Null or empty input returns "" without touching the cipher. Bad Base64 or a wrong key
        // throws from decode or doFinal.
        if (data.isNullOrEmpty()) return ""
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        return String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    /** Same as [decrypt], for payloads that callers "decode" (e.g. an order's checkGame list). */
    @JvmStatic
    fun decode(data: String?): String = decrypt(data)
}
