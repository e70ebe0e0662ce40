/*
 * A drawable listener that can also supply its target view, which may be null.
 */
package drawable

import android.view.View

interface DrawableViewListener<T : View> : DrawableListener {

    fun getView(): T?

}
