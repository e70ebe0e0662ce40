/*
 * Collects home helpers: packers that store two Floats' raw bits in one Long, a composable
 * tab-label lookup and a modifier builder. The instance methods serve the two implemented
 * interfaces: one rethrows a corruption exception, one caches an entry-count check under a shared
 * lock, one rejects sizes with a small fixed dimension.
 */
package feature.home.navigation2

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.CorruptionException
import d0.F0_2
import d0.p0_2
import feature.home.R
import t0.E0_2
import t0.S_2
import v2.i_2

class HomeUtils : z1.a_2, v2.j_2 {

    companion object {

        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            val widthBits = width.toRawBits().toLong()
            val heightBits = height.toRawBits().toLong()
            // Width fills the high 32 bits and height the low 32; the mask keeps a sign-extended
            // negative height from overwriting the width half.
            return (widthBits shl 32) or (heightBits and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            val yBits = y.toRawBits().toLong()
            return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
        }

        @JvmStatic
        @Composable
        fun getLabel(tabId: Int): String {
            S_2.a_6.current
            val resources = LocalContext.current.resources
            return when {
                // Tries G.j3_2.b with tabId and each of 0 through 6 in order, returning the string
                // for the first true result, else an empty string.
                G.j3_2.b(tabId, 0) -> resources.getString(R.string.fragment_label_1)
                G.j3_2.b(tabId, 1) -> resources.getString(R.string.repayments)
                G.j3_2.b(tabId, 2) -> resources.getString(R.string.requests)
                G.j3_2.b(tabId, 3) -> resources.getString(R.string.credit_card)
                G.j3_2.b(tabId, 4) -> resources.getString(R.string.insurance)
                G.j3_2.b(tabId, 5) -> resources.getString(R.string.title_passport)
                G.j3_2.b(tabId, 6) -> resources.getString(R.string.title_foreign_passport)
                else -> ""
            }
        }

        @JvmStatic
        fun shadowModifier(modifier: Modifier, radius: Float, shape: F0_2, clip: Boolean): Modifier {
            val addOn = p0_2.a
            // Float.compareTo ranks NaN above 0, so a NaN radius takes this branch, while -0f and
            // negatives need clip.
            val maybeShadow = if (radius.compareTo(0f) > 0 || clip) {
                E0_2.a(
                    modifier,
                    E0_2.a_6,
                    androidx.compose.ui.graphics.a_2.a(Modifier, a0.m_2(radius, shape, clip, addOn, addOn))
                )
            } else {
                modifier
            }
            return maybeShadow
        }
    }

    override fun a(e: CorruptionException): Nothing {
        throw e
    }

    // Re-counts the files at most every 30 calls or every 30 seconds
    override fun b(): Boolean {
        val lock = i_2.a
        synchronized(lock) {
            // The post-increment tests the old count, so without the time trigger a recount
            // happens on the 31st call after a reset.
            if (i_2.c++ >= 30 || SystemClock.uptimeMillis() > i_2.d + 30000) {
                i_2.c = 0
                i_2.d = SystemClock.uptimeMillis()
                // A null listing counts as zero entries, which makes the cached result true.
                val fileCount = i_2.b.list()?.size ?: 0
                i_2.e = fileCount < 800
            }
            return i_2.e
        }
    }

    // False only when one of the two dimensions is a fixed value of 100 or less
    override fun c(size: r2.g_2): Boolean {
        val width = size.a
        if (width !is r2.a_2.a_3 || width.a > 100) {
            val height = size.b
            if (height !is r2.a_2.a_3 || height.a > 100) {
                return true
            }
        }
        return false
    }
}
