/*
 * Holds one section-title lambda per profile section. Each one calls WorkmanScreens.resourceTitle
 * with its own string resource inside a lazy list item. Because they are vals on an object, every
 * lambda is created once and the same instance is reused as item content on each list build.
 */
package app.workman.details

import app.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ProfileFormHeaders {
    val commonHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.resource_common_title)
    }
    val personalHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.personal_title)
    }
    val snilsHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.snils_title)
    }
    val passportHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.passport_title)
    }
    val migrationHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.migration_title)
    }
    val regListHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.reg_address_title)
    }
    /**
     * The fingerprint section's title comes from the dactyl_title resource.
     */
    val fingerHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.dactyl_title)
    }
    val medExamHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.med_exam_title)
    }
    val patentHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.patent_title)
    }
    /**
     * This is used as a sub-header inside the patent block, just before the two receipt rows. It
     * does not open a section of its own.
     */
    val patentReceiptHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.receipt_patent_title)
    }
    val juristicHeader: @Composable LazyItemScope.() -> Unit = {
        WorkmanScreens.resourceTitle(R.string.juristic_title)
    }
}
