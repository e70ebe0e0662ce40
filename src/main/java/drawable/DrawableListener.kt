/*
 * Callbacks for the start, end and failure of work on a Drawable.
 */
package drawable

import android.graphics.drawable.Drawable

interface DrawableListener {

    fun onDrawableStart(drawable: Drawable)

    fun onDrawableEnd(drawable: Drawable)

    fun onDrawableError(drawable: Drawable)

}
