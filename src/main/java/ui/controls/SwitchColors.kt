package ui.controls

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A switch whose checked thumb and track take [checked]. */
@Composable
fun switchColors(checked: Color): SwitchColors = SwitchDefaults.colors(checkedThumbColor = checked, checkedTrackColor = checked)
