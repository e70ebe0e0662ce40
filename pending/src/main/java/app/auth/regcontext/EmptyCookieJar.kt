package app.auth.regcontext

/**
 * Neither method stores nor returns anything, so no state is kept between calls.
 */
internal class EmptyCookieJar : X6.l_2 {
    override fun a(url: X6.s_2, list: List<*>) {
        // Intentionally empty
    }

    override fun b(url: X6.s_2) {
        // Intentionally empty
    }
}
