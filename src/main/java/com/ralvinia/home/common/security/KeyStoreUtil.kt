/*
 * Manages an RSA key pair in the Android keystore and uses it to protect a random AES password
 * kept in default shared preferences. On the first getAESEncryptionKey call, a random password is
 * generated and encrypted through PasswordSecurity, which calls generateRSAKey and then
 * rsaEncrypt. The encrypted password is stored, and the AES key is built from the plain password.
 * Later calls read the stored value, decrypt it with rsaDecrypt and rebuild the same 32-byte AES
 * key. Every key lookup depends on the keystore loaded in init.
 */
package com.ralvinia.home.common.security

import android.content.Context
import android.preference.PreferenceManager
import android.security.KeyPairGeneratorSpec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

class KeyStoreUtil {

    private val keystoreName = "AndroidKeyStore"
    private val keyAlias = "KEYSTORE_RALVINIA_EDUCATOR_ALIAS"
    private val rsaMode = "RSA/ECB/PKCS1Padding"
    private val provider = "AndroidKeyStoreBCWorkaround"
    private val keystoreAlgorithm = "RSA"
    /**
     * Used twice: multiplied by 8 it gives 256 random bits, and it is also the radix when that
     * number is written as text.
     */
    private val keySize = 32
    /**
     * Shared-preferences key under which the Base64 RSA-encrypted AES password is stored.
     */
    private val encryptedAESPassword = "ENCRYPTED_AES_PASSWORD"

    private var keyStore: KeyStore? = null

    init {
        try {
            keyStore = KeyStore.getInstance(keystoreName)
            // The keystore has to be loaded before entries can be read. Failures are only printed,
            // so keyStore can stay null, and then the public methods do nothing or return empty
            // arrays.
            keyStore?.load(null)
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }
    }

    @Throws(
        KeyStoreException::class,
        CertificateException::class,
        NoSuchAlgorithmException::class,
        IOException::class,
        NoSuchProviderException::class,
        InvalidAlgorithmParameterException::class
    )
    fun generateRSAKey(context: Context) {
        // An existing key pair is kept, because replacing it would make any previously stored
        // encrypted password impossible to decrypt.
        if (keyStore != null && !keyStore!!.containsAlias(keyAlias)) {
            // Generate a key pair for encryption
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            // The certificate is valid from now for 30 years.
            end.add(Calendar.YEAR, 30)
            val spec = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(keyAlias)
                    .setSubject(X500Principal("CN=$keyAlias"))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
            // Because the generator belongs to the keystore provider, the new pair is stored under
            // keyAlias rather than being returned for use.
            val kpg = KeyPairGenerator.getInstance(keystoreAlgorithm, keystoreName)
            kpg.initialize(spec)
            kpg.generateKeyPair()
        }
    }

    private fun getCipher(): Cipher {
        try {
            return Cipher.getInstance(rsaMode, provider)
        } catch (e: Exception) {
            throw RuntimeException("getCipher: Failed to get an instance of Cipher", e)
        }
    }

    @Throws(Exception::class, KeyStoreException::class)

    fun rsaEncrypt(secret: ByteArray): ByteArray {
        if (keyStore != null) {
            // Requires generateRSAKey to have run first. If the alias is missing, this cast
            // throws, and encryptAndSaveAESPassword catches that and reports false.
            val privateKeyEntry = keyStore!!.getEntry(keyAlias, null) as KeyStore.PrivateKeyEntry
            // Encrypt the text
            val inputCipher = getCipher()
            // Encryption uses the certificate's public key, so only the keystore's private key in
            // rsaDecrypt can reverse it.
            inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.certificate.publicKey)
            val outputStream = ByteArrayOutputStream()
            val cipherOutputStream = CipherOutputStream(outputStream, inputCipher)
            cipherOutputStream.write(secret)
            // Closing the stream completes the cipher operation. Without it, the output stays
            // empty, because RSA produces its result only at the final step.
            cipherOutputStream.close()
            return outputStream.toByteArray()
        } else {
            return ByteArray(0)
        }
    }

    @Throws(Exception::class, KeyStoreException::class)
    fun rsaDecrypt(encrypted: ByteArray): ByteArray {
        // The safe cast turns a missing alias into an empty result instead of an exception, and
        // that empty result makes getAESEncryptionKey return null.
        val privateKeyEntry = keyStore?.getEntry(keyAlias, null) as? KeyStore.PrivateKeyEntry
        if (privateKeyEntry != null) {
            val output = getCipher()
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)

            val cipherInputStream = CipherInputStream(ByteArrayInputStream(encrypted), output)
            val values = ArrayList<Byte>()
            // Reads the decrypted bytes one at a time until the stream signals the end with -1.
            var nextByte = cipherInputStream.read()
            while (nextByte != -1) {
                values.add(nextByte.toByte())
                nextByte = cipherInputStream.read()
            }

            val bytes = ByteArray(values.size)
            values.indices.forEach { bytes[it] = values[it] }
            return bytes
        } else {
            return ByteArray(0)
        }
    }

    fun getAESEncryptionKey(context: Context): SecretKeySpec? {
        val aesEncryptionKey: SecretKeySpec?

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        // An empty string means no password has been saved yet, so this is the first run.
        val encryptedPassword: String = sharedPref.getString(encryptedAESPassword, "") ?: ""

        if (encryptedPassword.isEmpty()) {
            val aesPassword = generateRandomPassword()

            // If saving fails, null is returned so that no data gets encrypted with a key that
            // could not be rebuilt later.
            if (encryptAndSaveAESPassword(aesPassword, context)) {
                aesEncryptionKey = generateAESKey(aesPassword)
            } else {
                aesEncryptionKey = null
            }
        } else {
            // A decryption failure comes back as null, and empty RSA output comes back as an empty
            // string. Both lead to a null key.
            val decryptedPassword = getDecryptedAESPassword(encryptedPassword)

            if (decryptedPassword != null && decryptedPassword.isNotEmpty()) {
                aesEncryptionKey = generateAESKey(decryptedPassword)
            } else {
                aesEncryptionKey = null
            }
        }

        return aesEncryptionKey
    }

    private fun generateRandomPassword(): String {
        val random = SecureRandom()
        // For example, a 256-bit value written in radix 32 gives up to 52 characters from 0-9 and
        // a-v. A smaller random value gives fewer characters.
        return BigInteger(keySize * 8, random).toString(keySize)
    }

    private fun encryptAndSaveAESPassword(aesPassword: String, context: Context): Boolean {
        return try {
            val encryptedPassword = PasswordSecurity.encryptPassword(aesPassword, context)
            // An empty result comes from rsaEncrypt when the keystore is null. It is treated as a
            // failure, so nothing is stored.
            if (encryptedPassword.isEmpty()) return false

            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            sharedPref.edit()
                    .putString(encryptedAESPassword, encryptedPassword)
                    .apply()

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getDecryptedAESPassword(encryptedAESPassword: String): String? {
        return try {
            PasswordSecurity.decryptPassword(encryptedAESPassword)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    private fun generateAESKey(password: String): SecretKeySpec {
        val passwordBytes = password.toByteArray(Charset.forName("UTF-8"))
        // Forces exactly 32 bytes for AES-256. A 52-character password keeps its first 32 bytes,
        // and a 30-character one is padded with two zero bytes.
        val truncatedBytes = Arrays.copyOf(passwordBytes, 32)

        return SecretKeySpec(truncatedBytes, "AES")
    }
}
