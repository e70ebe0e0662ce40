/*
 * A function object that returns the given ViewParent's own parent, which may be null.
 */
package reflection

import android.view.ViewParent

object ViewParentGetParent : (ViewParent) -> ViewParent? {

    override fun invoke(viewParent: ViewParent): ViewParent? {
        return viewParent.parent
    }

}
