package app.ui.nav2

import androidx.navigation.o_2

internal object NavOptionsLambda : (o_2) -> Unit {

    override fun invoke(
        options: o_2
    ) {
        // This sets flag b on every options object passed in.
        options.b = true
    }

}
