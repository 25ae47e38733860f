/*
 * Encrypts and decrypts strings with one Cipher built from the transformation given at
 * construction, turning binary input and output into Base64 text. encryptKey and decryptKey work
 * as a pair: encryptKey can put the Base64 IV before the ciphertext, joined by IV_SEPARATOR, and
 * decryptKey splits it off again. decryptData instead builds its AES key from an MD5 digest of a
 * password string. Every method calls init on the shared cipher before doFinal, so each call sets
 * its own mode and key.
 */
package com.security.encryption

import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CipherWrapper constructor(val transformation: String) {

    companion object {
        var TRANSFORMATION_SYMMETRIC_CBC = "AES/CBC/PKCS7Padding"
        var TRANSFORMATION_SYMMETRIC     = "AES/ECB/PKCS7Padding"
        var CONVERSION_UTF_8             = "UTF-8"

        val IV_SEPARATOR = "]"
    }

    /**
     * Created once per wrapper and reconfigured by each method call, so its mode and key come from
     * the most recent init.
     */
    val cipher: Cipher = Cipher.getInstance(transformation)

    fun encryptKey(data: String, key: SecretKey, useInitializationVector: Boolean = true): String {
        // No IV is passed here, so when the transformation needs one the provider supplies it, and
        // cipher.iv reads it back.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = if (useInitializationVector)
            // The output looks like base64(iv) + "]" + base64(ciphertext), which is the form
            // decryptKey expects.
            Base64.encodeToString(cipher.iv, Base64.DEFAULT) + IV_SEPARATOR
        else
            ""
        return iv + Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    fun decryptKey(data: String, key: SecretKey, useInitializationVector: Boolean = true): String {
        var dataToDecrypt = data
        if (useInitializationVector) {
            // Base64 text never contains ']', so valid input splits into exactly two parts; a
            // missing separator gives one part and is rejected.
            val split = data.split(Regex(IV_SEPARATOR))

            if (split.size != 2)
                throw IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.")

            val iv     = split[0]
            dataToDecrypt = split[1]

            val ivSpec = IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        } else {
            // This path suits modes that take no IV, such as the ECB transformation.
            cipher.init(Cipher.DECRYPT_MODE, key)
        }

        return String(cipher.doFinal(Base64.decode(dataToDecrypt, Base64.DEFAULT)))
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    fun decryptData(data: String, key: String): String {
        val messageBytes = Base64.decode(data.toByteArray(Charset.forName(CONVERSION_UTF_8)), Base64.DEFAULT)

        val md = MessageDigest.getInstance("md5")
        // MD5 always yields 16 bytes, so any password gives a 128-bit AES key; for example, "abc"
        // and a long phrase both become 16-byte keys.
        val digestOfPassword = md.digest(key.toByteArray(Charset.forName(CONVERSION_UTF_8)))

        val keySpec = SecretKeySpec(digestOfPassword, "AES")
        cipher.init(Cipher.DECRYPT_MODE, keySpec)

        return String(cipher.doFinal(messageBytes), Charset.forName(CONVERSION_UTF_8))
    }
}
