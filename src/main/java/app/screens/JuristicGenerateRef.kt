/*
 * Fills the juristic form with random sample data: a registration number with a computed check
 * digit, a kpp value, one of five fixed addresses and, only when blank, a company name. The
 * number, kpp and address are overwritten on every call, while a company name the user typed is
 * kept.
 */
package app.screens

import app.forms.JuristicFormState
import app.inn.RandomDigits
import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel

class JuristicGenerateRef(private val viewModel: JuristicViewModel) : Function0<Unit> {
    override fun invoke() {
        val viewModel: JuristicViewModel = viewModel
        val juristicForm: JuristicFormState = viewModel.juristicForm.value
        val workmanType = viewModel.args
        val isBusinessEntity: Boolean = workmanType.isBusinessEntity
        // Business entities start with 3 and ask RandomDigits for 9 digits; others start with 1 or
        // 5 and ask for 7.
        val orgNumber: String = if (isBusinessEntity) "3" else listOf("1", "5").random()
        // type digit, two year digits, two region digits and the random serial part
        val number: String = orgNumber +
            String.format("%02d", (0..23).random()) +
            String.format("%02d", (1..89).random()) +
            RandomDigits.generateNumber(if (isBusinessEntity) 9 else 7, true).joinToString("")
        // the check digit is the remainder by 13 (or 11), reduced to its last digit
        val registrationNumber: String = number + number.toLong() % (if (isBusinessEntity) 13 else 11) % 10
        juristicForm.ogrn.value = registrationNumber
        val kpp: String = RandomDigits.randomDigitString(4) + listOf("01", "43", "44", "45").random() +
            RandomDigits.randomDigitString(3)
        juristicForm.kpp.value = kpp
        juristicForm.legalAddress.value = listOf(
            "г Примерск, ул Тестовая, д 1",
            "г Образцовск, ул Условная, д 2",
            "г Шаблонск, Пробная пл, д 3",
            "Примерная обл, г Новоусловск, ул Демонстрационная, д 4А",
            "г Макетов, пр-кт Пробный, д 5"
        ).random()
        val companyName = juristicForm.companyName
        if (companyName.value.isBlank()) {
            companyName.value = listOf(
                listOf("Золотые", "Розовые", "Голубые", "Бронзовые", "Серебряные").random(),
                listOf("Руки", "Очки", "Углы").random()
            ).joinToString(" ")
        }
    }
}
