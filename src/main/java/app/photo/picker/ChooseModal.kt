/*
 * Registers the photo source bottom sheet under the choose route, with an optional onlyPhoto query
 * argument built from OnlyPhotoArgument.instance. The sheet uses BottomSheetScreen's default
 * display mode, so the bottom bar stays as the screen below has it. Its body comes from
 * BottomSheetContent, which gets the nav controller and the back stack entry. navigateChooseModal
 * is the matching way to open it, and BottomSheetHandle draws a 32 by 4 dp grip centred by
 * wrapContentWidth after fillMaxWidth.
 */
package app.photo.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import app.navigation.BottomSheetScreen

/**
 * The photo source sheet ("choose modal"): take a photo or pick one. The choice goes back to the
 * screen that opened it as its savedStateHandle["choose"], "take" or "pick".
 */
fun NavGraphBuilder.chooseModal(navController: NavController) = BottomSheetScreen(
    route = "choose?onlyPhoto={onlyPhoto}",
    title = "Выбор фото",
    arguments = listOf(navArgument("onlyPhoto", OnlyPhotoArgument.instance)),
) { entry ->
    with(BottomSheetContent(navController)) { invoke(entry) }
}

/**
 * The flag is written into the query as true or false to match the {onlyPhoto} placeholder, so the
 * default gives "choose?onlyPhoto=false". Navigation options come from LaunchSingleTop.instance.
 */
fun NavController.navigateChooseModal(onlyPhoto: Boolean = false) =
    navigate("choose?onlyPhoto=$onlyPhoto", LaunchSingleTop.instance)

/** The grip bar at the top of a bottom sheet. */
@Composable
internal fun BottomSheetHandle() = Box(
    Modifier
        .fillMaxWidth()
        .wrapContentWidth()
        .padding(top = 8.dp)
        .size(width = 32.dp, height = 4.dp)
        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.3f), RoundedCornerShape(2.dp))
)
