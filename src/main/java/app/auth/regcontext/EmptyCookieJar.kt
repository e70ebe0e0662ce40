/*
 * Drops every cookie a response sets and sends none with any request.
 */
package app.auth.regcontext

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class EmptyCookieJar : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Intentionally empty
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Intentionally empty
        return emptyList()
    }
}
