/*
 * Fills the profile form with random, plausible Russian personal data when invoked. It reads the
 * form and the workman type from the view model, and then writes each field. Gender is set first
 * because the first name, surname ending and patronymic ending all branch on it. Birth date and
 * birth place are filled only for workman types where isSmzOrNpAlt() is true.
 */
package app.screens

import ru.dravitia.mobile.core_data.data.remote.response.Gender
import java.util.Date
import kotlin.random.Random
import ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel

class GenerateProfileAction(
    private val viewModel: ProfileViewModel
) : Function0<Unit> {
    override fun invoke() {
        val profileForm = viewModel.profileForm.value
        val workmanType = viewModel.args

        // One shared random source is used for every list pick and for the birth timestamp.
        val random = kotlin.random.Random

        // Пол
        profileForm.gender.value = Gender.values().random(random)

        // Имя
        profileForm.firstName.value = when (profileForm.gender.value) {
            // The male and female lists each hold ten first names, and the form's gender selects
            // which list is used.
            Gender.MAN -> listOf("Александр", "Дмитрий", "Максим", "Сергей", "Андрей", "Алексей", "Артём", "Кирилл", "Михаил", "Роман")
            Gender.WOMAN -> listOf("Анастасия", "Анна", "Мария", "Елена", "Дарья", "Алина", "Ирина", "Екатерина", "Арина", "Полина")
        }.random(random)

        // Фамилия
        profileForm.lastName.value = listOf(
            "Иванов", "Смирнов", "Кузнецов", "Попов", "Васильев", "Петров", "Соколов",
            "Михайлов", "Новиков", "Фёдоров", "Морозов", "Волков", "Алексеев", "Лебедев",
            "Семёнов", "Егоров", "Павлов", "Козлов", "Степанов", "Николаев", "Орлов",
            "Андреев", "Макаров", "Никитин", "Захаров"
        ).random(random) + when (profileForm.gender.value) {
            Gender.MAN -> ""
            // The feminine surname is the stem plus "а", so "Иванов" becomes "Иванова".
            Gender.WOMAN -> "а"
        }

        // Отчество
        profileForm.middleName.value = listOf(
            "Александров", "Дмитриев", "Максимов", "Сергеев", "Андреев", "Алексеев", "Артёмов", "Кириллов", "Михайлов", "Романов"
        ).random(random) + when (profileForm.gender.value) {
            // The patronymic is the stem plus a gender suffix, so "Сергеев" becomes "Сергеевич"
            // for a man and "Сергеевна" for a woman.
            Gender.MAN -> "ич"
            Gender.WOMAN -> "на"
        }

        // Нет отчества
        profileForm.noMiddleName.value = Random.nextFloat() < 0.1f

        // The form also gets a random "no middle name" flag, set with about a 10% chance, and the
        // generated patronymic is still kept alongside it.
        if (workmanType.isSmzOrNpAlt()) {
            // 31556926000 ms is one year
            val startDate = System.currentTimeMillis() - (50 * 31556926000.0).toLong()
            // startDate is the older bound and endDate the newer one, so the range runs from 50
            // years ago to 16 years ago and is never empty.
            val endDate = System.currentTimeMillis() - (16 * 31556926000.0).toLong()

            // A Long is drawn uniformly from the inclusive millisecond range, which gives an age
            // between 16 and 50.
            val randomTimestamp = (startDate..endDate).random(random)
            profileForm.birthDate.value = Date(randomTimestamp)
            profileForm.birthPlace.value = listOf("Москва", "Санкт-Петербург", "Новосибирск", "Екатеринбург", "Казань").random(random)
        }
    }
}
