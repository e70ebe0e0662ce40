/*
 * Fills the registration form's phone and name fields with generated test values when invoked from
 * the screen's generate button.
 */
package app.auth.regcontext

import app.inn.RandomDigits
import app.inn.CharGenerationSegment
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel

internal class GenerateCodeAction(
    private val viewModel: AuthViewModel,
) {
    operator fun invoke() {
        // The phone text is "7" followed by RandomDigits.randomString over a segment of count 1
        // drawn from digits other than '7' and a segment of count 9 drawn from all digits.
        val first = ('0'..'9').toList() - '7'
        val second = ('0'..'9').toList()
        val randomPhoneNumber = "7" +
            RandomDigits.randomString(
                CharGenerationSegment(1, first),
                CharGenerationSegment(9, second),
            )
        val randomName = "Тестовый Пользователь"
        viewModel.phoneNumber.value = randomPhoneNumber
        viewModel.name.value = randomName
    }
}
