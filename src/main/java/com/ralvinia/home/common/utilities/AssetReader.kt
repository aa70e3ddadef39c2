/*
 * Reads JSON configuration files from the app assets and turns a named top-level array in each
 * into a list. Both public readers load the text through loadJson, parse it as an object, pick the
 * array by its key and deserialize it with Gson; any failure is printed and yields an empty list.
 */
package com.ralvinia.home.common.utilities

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ralvinia.home.model.classes.account.AccountFeature
import java.io.IOException
import java.nio.charset.Charset

object AssetReader {
    /** Returns the list of account features from the configuration file */
    fun getAccountFeatures(assetManager: AssetManager) : List<AccountFeature> {
        // Starts empty so that a missing file, missing key or parse error returns an empty list
        // instead of throwing.
        var features: List<AccountFeature> = mutableListOf()
        try {
            val json = loadJson(assetManager, "account_features.json")
            if (json != null) {
                JsonParser().parse(json).asJsonObject?.run {
                    // getAsJsonArray gives null when the key is absent, so the empty default is
                    // kept.
                    getAsJsonArray("account_features")?.run {
                        val type = object : TypeToken<List<AccountFeature>>() {}.type
                        features = Gson().fromJson(this, type)
                    }
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
        return features
    }

    /** Returns the list of supported notification types from the configuration file */
    fun getSupportedNotificationTypes(assetManager: AssetManager) : List<String> {
        var types = listOf<String>()
        try {
            val json = loadJson(assetManager, "supported_notification_types.json")
            if (json != null) {
                JsonParser().parse(json).asJsonObject?.run {
                    getAsJsonArray("supported_notification_types")?.run {
                        val type = object : TypeToken<List<String>>() {}.type
                        types = Gson().fromJson(this, type)
                    }
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
        return types
    }

    private fun loadJson(assets: AssetManager, filename: String): String? {
        return try {
            val inputStream = assets.open(filename)
            // The buffer length comes from available(), and a single read call fills it.
            val size = inputStream.available()

            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val charset: Charset = Charsets.UTF_8
            String(buffer, charset)

        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }
}
