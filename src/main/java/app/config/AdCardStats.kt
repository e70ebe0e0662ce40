package app.config

/**
 * Класс для хранения статистики показа рекламных карточек.
 *
 * @property appLaunchCounter Общее количество запусков приложения.
 * @property adLastShowedIndex Индекс последней показанной рекламной карточки.
 * @property adLastCloseLaunch Запуск, на котором реклама была закрыта последний раз.
 * @property adCloseCounter Счетчик закрытых рекламных объявлений.
 * @property adResetTimestamp Временная метка последнего сброса статистики.
 */
data class AdCardStats(
    val appLaunchCounter: Long,
    val adLastShowedIndex: Int?,
    val adLastCloseLaunch: Long?,
    val adCloseCounter: Int,
    val adResetTimestamp: Long
)
