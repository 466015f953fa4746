/*
 * Encrypts and decrypts strings with a 32-character key, using the cipher transformation and key
 * algorithm named by Config. The private cipher builder checks the key, takes both the key bytes
 * and the IV from it, and initialises a new Cipher on each call. Encrypt Base64-encodes the
 * ciphertext, and decrypt undoes those steps in reverse order.
 */
package com.lorratia.sianteng.util.network.crypto

import android.util.Base64
import com.lorratia.sianteng.data.remote.api.Config
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

//decrypt(encrypt(text,key), key)==text
//secretKey has to be 32 chars long
object ChAlgorithm {

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    private fun cipher(opMode: Int, secretKey: String): Cipher {
        // The check counts chars, so the key is 32 bytes only if every char encodes to one UTF-8
        // byte, as ASCII does.
        if (secretKey.length != 32) {
            throw RuntimeException("SecretKey length is not 32 chars")
        }
        val c = Cipher.getInstance(Config.cypherInstance())
        val sKey = SecretKeySpec(secretKey.toByteArray(), Config.algorithmInstance())
        // The IV is the key's first 16 chars, so a given key always uses the same IV.
        val sIvSpec = IvParameterSpec(secretKey.substring(0, 16).toByteArray())
        c.init(opMode, sKey, sIvSpec)
        return c
    }

    @Throws(Exception::class)
    fun encrypt(str: String, secretKey: String): String {
        val encryptedString = Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE,
                secretKey).doFinal(str.toByteArray()), Base64.DEFAULT)
        return encryptedString
    }

    @Throws(Exception::class)
    fun decrypt(str: String, secretKey: String): String {
        val decodedValue = Base64.decode(str.toByteArray(), Base64.DEFAULT)
        val decryptedValue = cipher(Cipher.DECRYPT_MODE, secretKey).doFinal(decodedValue)
        val decrypted = String(decryptedValue)
        return decrypted
    }
}
