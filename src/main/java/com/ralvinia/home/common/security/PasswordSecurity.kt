/*
 * Encrypts and decrypts passwords with the keystore RSA pair, and encrypts and decrypts byte
 * arrays with AES/CBC. The AES key comes from KeyStoreUtil.getAESEncryptionKey, which in turn
 * calls encryptPassword or decryptPassword here to protect its stored password. Passwords move as
 * Base64 text without line wrapping, so the stored preference string round-trips exactly.
 */
package com.ralvinia.home.common.security

import android.content.Context
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PasswordSecurity {
    /**
     * The same IV array is used in both directions, which decryption needs in order to invert
     * encryption.
     */
    private val ivBytes = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private const val AES_MODE = "AES/CBC/PKCS7Padding"

    @Throws(Exception::class, KeyStoreException::class)
    fun decryptPassword(encryptedPassword: String): String {
        val utils = KeyStoreHelper.getInstance()
        val encryptedBytes = Base64.decode(encryptedPassword, Base64.NO_WRAP)
        val decryptedBytes = utils.rsaDecrypt(encryptedBytes)
        // Decodes with the platform default charset, which matches the toByteArray call in
        // encryptPassword.
        return String(decryptedBytes)
    }

    @Throws(Exception::class, KeyStoreException::class)
    fun encryptPassword(plainText: String, context: Context): String {
        val utils = KeyStoreHelper.getInstance()
        // Makes sure the key pair exists before rsaEncrypt looks up its entry. The call does
        // nothing if the pair is already present.
        utils.generateRSAKey(context)
        val encryptedBytes = utils.rsaEncrypt(plainText.toByteArray())
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    fun aesEncryptByteArray(inputByteArray: ByteArray, context: Context): ByteArray? {
        // The key is rebuilt on every call, which means reading preferences and doing an RSA
        // decryption each time.
        val aesEncryptionKey = KeyStoreHelper.getInstance().getAESEncryptionKey(context)
        var resultByteArray: ByteArray? = null

        if (aesEncryptionKey != null) {
            try {
                // Stays null when no key is available or the cipher fails, so callers must check
                // for null.
                resultByteArray = performAESEncryptionDecryption(aesEncryptionKey, ivBytes, inputByteArray, Cipher.ENCRYPT_MODE)
            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
            }
        }

        return resultByteArray
    }

    fun aesDecryptByteArray(inputByteArray: ByteArray, context: Context): ByteArray? {
        val aesEncryptionKey = KeyStoreHelper.getInstance().getAESEncryptionKey(context)
        var resultByteArray: ByteArray? = null

        if (aesEncryptionKey != null) {
            try {
                resultByteArray = performAESEncryptionDecryption(aesEncryptionKey, ivBytes, inputByteArray, Cipher.DECRYPT_MODE)
            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
            }
        }

        return resultByteArray
    }

    @Throws(GeneralSecurityException::class)
    private fun performAESEncryptionDecryption(key: SecretKeySpec, iv: ByteArray, inputByteArray: ByteArray, cipherMode: Int): ByteArray {
        val cipher = Cipher.getInstance(AES_MODE)
        val ivParameterSpec = IvParameterSpec(iv)
        cipher.init(cipherMode, key, ivParameterSpec)
        // PKCS7 padding rounds up to the next 16-byte block. For example, 20 bytes become 32, and
        // 16 bytes also become 32.
        return cipher.doFinal(inputByteArray)
    }
}
