/*
 * Compose building blocks for the worker details screen. A lazy column is filled from a workman
 * record, and helpers draw padded section titles and label-over-value rows. An extension wraps
 * each row in a keyed lazy item. A string lookup and a gender number map are also here.
 */
package app.workman.details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.TitleText
import app.chart.TitledValueColumn
import ru.dravitia.mobile.core_data.data.remote.response.Gender
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import androidx.compose.ui.res.stringResource as composeStringResource

/**
 * The pieces of the worker details screen: the card with the list of sections, the section
 * titles and the labelled values.
 */
object WorkmanScreens {
    /** The workman's record as a scrolling list of sections (see [WorkmanProfileListContent]). */
    @Composable
    fun WorkmanCard(workman: RCurrentUserWorkman) {
        // WorkmanProfileListContent(workman) is handed over as the list's content block, so the
        // column's items are built from the record.
        LazyColumn(Modifier.fillMaxSize(), content = WorkmanProfileListContent(workman))
    }

    /**
     * Draws a section heading from a string resource id. It has 24dp of space above and 4dp below,
     * so it sits nearer the rows it heads than the section before it.
     */
    @Composable
    fun resourceTitle(title: Int) {
        // Its 16dp side padding matches the rows' horizontal padding, so headings and labels line
        // up.
        TitleText(composeStringResource(title), Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 4.dp), fontSize = 18.sp)
    }

    /**
     * The label above its value. The rows still hand in a composer and change flags as their
     * compiled form did; the composable call carries its own, so both go unused.
     */
    @Composable
    fun labeledText(label: Int, changed: Int = 0, composer: Composer = currentComposer, value: String) {
        // Only label and value are used; the row fills the width with 16dp at each side and 6dp
        // between rows.
        TitledValueColumn(composeStringResource(label), value, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp))
    }
}

/**
 * One row of the worker details list, drawn inside its lazy item. The rows keep their compiled
 * form: they read [currentComposer] and a change mask of 0 (unknown), so their own skip check
 * never fires and the composable call's skipping applies.
 */
interface WorkmanDetailsRow {
    @Composable
    operator fun invoke(item: LazyItemScope)
}

/**
 * Adds a row of the worker details under its fixed key. A class can't stand as the item's
 * composable lambda itself: the Compose compiler leaves out its generic invoke bridge.
 */
internal fun LazyListScope.item(key: Any?, content: WorkmanDetailsRow) = item(key) { content(this) }

/**
 * Resolves a string resource id during composition.
 */
object AppUtils {
    /**
     * Calls Compose's stringResource under its import alias. A plain stringResource(id) inside
     * this object would resolve to this member and call itself without end.
     */
    @Composable
    fun stringResource(id: Int): String = composeStringResource(id)
}

/** Gender to the number the gender row shows it by: 1 male, 2 female. */
object StatusMappings {
    /**
     * Keys are Gender ordinals, not the enum values. For example, genderMap[Gender.WOMAN.ordinal]
     * is 2, and any other ordinal is absent and gives null.
     */
    val genderMap: Map<Int, Int> = mapOf(Gender.MAN.ordinal to 1, Gender.WOMAN.ordinal to 2)
}
