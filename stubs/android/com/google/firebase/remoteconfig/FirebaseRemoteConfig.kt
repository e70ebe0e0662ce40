// Stand-in for Firebase Remote Config (not served on Maven Central): nothing is fetched; the values
// are the in-app defaults (the <defaultsMap> XML given to setDefaultsAsync), which a run may
// override with setValue.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {

    private val values = ConcurrentHashMap<String, String>()

    var settings: FirebaseRemoteConfigSettings? = null
        private set

    /**
     * Only stores the settings: nothing is fetched, so neither the fetch interval nor the timeout
     * has any effect, whereas Firebase applies both to its fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads the defaults from an XML resource of the running application. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        currentApplication()?.resources?.getXml(resourceId)?.use { parser -> values.putAll(readDefaults(parser)) }
        return Tasks.forResult(null)
    }

    /** Nothing to fetch: answers at once that no new values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun setValue(key: String, value: String) {
        values[key] = value
    }

    fun getString(key: String): String = values[key] ?: ""

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    /**
     * Only "true", in any letter case, gives true here; Firebase also reads values such as 1, yes
     * and on as true.
     */
    fun getBoolean(key: String): Boolean = values[key]?.toBoolean() ?: false

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = mutableMapOf<String, String>()
        var key: String? = null
        var value: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) result[key!!] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        return result
    }

    private fun currentApplication(): Context? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    }.getOrNull()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
