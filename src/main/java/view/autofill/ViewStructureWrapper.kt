/*
 * Forwards child, dimension and id calls one to one to an Android ViewStructure and adds no checks
 * of its own.
 */
package view.autofill

import android.view.ViewStructure

internal object ViewStructureWrapper {

    fun addChildCount(structure: ViewStructure, count: Int) =
        structure.addChildCount(count)

    /**
     * The index must fall within the count reserved by addChildCount, so call that first.
     */
    fun newChild(structure: ViewStructure, index: Int): ViewStructure =
        structure.newChild(index)

    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int,
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(
        structure: ViewStructure,
        id: Int,
        idPackage: String?,
        idType: String?,
        idEntry: String?,
    ) {
        structure.setId(id, idPackage, idType, idEntry)
    }

}
