/*
 * Renders the worker-documents form as a stateless composable: a top bar with back and help
 * actions, a citizenship dropdown, upload sections for each document kind, and a submit button.
 * For each kind, the screen looks up the matching entry in documents and hands it to that kind's
 * section, together with the loading set and the shared upload callback. Flags on workmanType
 * decide which sections show, and every section toggles through AnimatedVisibility with the same
 * transition. Only the scroll position is remembered here, so a citizenship change reshapes the
 * list only once the caller passes in a new workmanType.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.Divider
import app.chart.TopAppBar
import app.chart.HelpButton
import androidx.compose.material.Text
import app.config.WorkmanType
import app.forms.WorkmanDocuments
import app.theme.colors.AppPalette.extendedColorsLocal as LocalExtendedColors
import app.ui.actions.FilledIconButton
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType

/**
 * Экран добавления документов работника.
 *
 * Отображает секции документов (паспорт, СНИЛС, миграционная карта, регистрация)
 * в зависимости от типа работника.
 *
 * @param onBackPressed Callback возврата назад.
 * @param isBackSideVisible Флаг, передаваемый в секции документов.
 * @param workmanType Параметры работника (тип: РФ НП / иностранец).
 * @param onCitizenshipChange Callback вызывается, когда выбрали другое значение в списке.
 * @param documents Уже добавленные документы работника.
 * @param loadingDocuments Типы документов, которые сейчас загружаются.
 * @param onDocumentUploadClick Callback клика на секцию документа.
 * @param onHelpClick Callback нажатия кнопки помощи.
 * @param onSubmitClick Callback нажатия кнопки «Отправить анкету».
 */
@Composable
fun WorkmanDocumentsScreen(
        onBackPressed: () -> Unit,
        isBackSideVisible: Boolean,
        workmanType: WorkmanType,
        onCitizenshipChange: (RCitizenship.Id) -> Unit,
        documents: WorkmanDocuments,
        loadingDocuments: Set<RWorkmanDocumentType.DocumentKind>,
        onDocumentUploadClick: (documentKind: RWorkmanDocumentType.DocumentKind) -> Unit,
        onHelpClick: () -> Unit,
        onSubmitClick: () -> Unit
) {
    // The content Column applies the Scaffold's paddingValues first, so nothing sits under the top
    // bar. It then fills and scrolls, and adds the 16/16/28 dp padding after verticalScroll, so
    // that padding scrolls with the content instead of framing the viewport.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.s_workman_document),
                onBackPressed = onBackPressed,
                actions = { HelpButton(onHelpClick) }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) { paddingValues ->
        Column(modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 28.dp)) {
            Divider(thickness = 0.15f)
            BodyText(
                text = stringResource(R.string.s_citizenship),
                modifier = Modifier.padding(bottom = 8.dp, top = 16.dp)
            )
            // enabled is fixed to true, so citizenship can be changed here for every worker type.
            // The choice is only reported through onCitizenshipChange, and the dropdown receives
            // the same workmanType that decides which sections appear below.
            CitizenshipDropdown(
                enabled = true,
                workmanType = workmanType,
                onCitizenshipChange = onCitizenshipChange
            )
            BodyText(
                text = stringResource(id = R.string.s_workman_documents),
                modifier = Modifier.padding(bottom = 8.dp, top = 16.dp)
            )

            // Секция паспорта РФ — для всех типов работников
            val isPassportVisible = !workmanType.isNonRussian


    // The lookup runs by kind on each recomposition, and its result is passed unchanged as the
    // section's document. Every section below repeats this pattern with its own kind, even when
    // that section ends up hidden.
    val documentssale = documents.findLastByType(RWorkmanDocumentType.DocumentKind.PASSPORT_MAIN)
    // visible is the constant true, so the main page section is composed for every worker type and
    // its transitions never run. isPassportVisible instead gates the registration page section
    // below.
    AnimatedVisibility(
        visible = true,
        enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
        exit = fadeOut(tween(300)) + shrinkVertically(tween(300), shrinkTowards = Alignment.Top),
        label = "AnimatedVisibilityVertical"
    ) {
                // isBackSideVisible feeds both isBackSideVisible and isCardVisible, and
                // loadingDocuments arrives as selectedTypes, the set of kinds currently uploading.
                // onDocumentUploadClick is passed as is, so the section reports its own kind.
                // Every section below gets these same arguments.
                PassportMainSection(
                        isBackSideVisible = isBackSideVisible,
                        isCardVisible = isBackSideVisible,
                        selectedTypes = loadingDocuments,
                        document = documentssale,
                        onClick = onDocumentUploadClick,
                )
            }

            // Секция страницы регистрации в паспорте — для всех, кроме иностранцев
            val documentPassportRegistration =
                documents.findLastByType(RWorkmanDocumentType.DocumentKind.PASSPORT_REGISTRATION)
            // This section shows only when isNonRussian is false. The two registration-list
            // sections further down use isNonRussian itself, so for any workmanType exactly one of
            // the two registration forms is on screen.
            AnimatedVisibility(
                visible = isPassportVisible,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                exit = fadeOut(tween(300)) + shrinkVertically(tween(300), shrinkTowards = Alignment.Top),
                label = "AnimatedVisibilityVertical"
            ) {
                PassportRegistrationSection(
                    isBackSideVisible = isBackSideVisible,
                    isCardVisible = isBackSideVisible,
                    selectedTypes = loadingDocuments,
                    document = documentPassportRegistration,
                    onClick = onDocumentUploadClick,
                )
            }
            // Секция СНИЛС — только для НП
            val documentSnils = documents.findLastByType(RWorkmanDocumentType.DocumentKind.SNILS)
            // All sections share one transition. On enter, a 300 ms fade is combined with
            // expansion from the top edge; on exit, the fade is combined with shrinking toward
            // that edge. The content below therefore moves smoothly when a workmanType flag flips,
            // and the label only names the animation for tooling.
            AnimatedVisibility(
                visible = workmanType.isNp,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                exit = fadeOut(tween(300)) + shrinkVertically(tween(300), shrinkTowards = Alignment.Top),
                label = "AnimatedVisibilityVertical"
            ) {
                SnilsSection(
                    isBackSideVisible = isBackSideVisible,
                    isCardVisible = isBackSideVisible,
                    selectedTypes = loadingDocuments,
                    document = documentSnils,
                    onClick = onDocumentUploadClick,
                )
            }

            // Секция миграционной карты
            val document = documents.findLastByType(RWorkmanDocumentType.DocumentKind.MIGRATION_CARD)
            // The migration card is gated by its own flag, isNonRusNonBlr, not by isNonRussian, so
            // whether it shows is decided separately from the registration-list sections that
            // follow.
            AnimatedVisibility(
                visible = workmanType.isNonRusNonBlr,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                exit = fadeOut(tween(300)) + shrinkVertically(tween(300), shrinkTowards = Alignment.Top),
                label = "AnimatedVisibilityVertical"
            ) {
                MigrationCardSection(
                    isBackSideVisible = isBackSideVisible,
                    isCardVisible = isBackSideVisible,
                    selectedTypes = loadingDocuments,
                    document = document,
                    onClick = onDocumentUploadClick,
                )
            }

            // Секция регистрации иностранца
            val regDocument = documents.findLastByType(RWorkmanDocumentType.DocumentKind.REGISTRATION_LIST)
            AnimatedVisibility(
                visible = workmanType.isNonRussian,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                exit = fadeOut(tween(300)) + shrinkVertically(tween(300), shrinkTowards = Alignment.Top),
                label = "AnimatedVisibilityVertical"
            ) {
                RegistrationListSection(
                    isBackSideVisible = isBackSideVisible,
                    isCardVisible = isBackSideVisible,
                    selectedTypes = loadingDocuments,
                    document = regDocument,
                    onClick = onDocumentUploadClick,
                )
            }

            // Секция оборотной стороны листа регистрации иностранца
            val regDocumentBackSide =
                documents.findLastByType(RWorkmanDocumentType.DocumentKind.REGISTRATION_LIST_BACK_SIDE)
            // The back side uses the same condition as the front side above, so the two
            // registration-list sections always enter and exit together. Only the looked-up kind,
            // REGISTRATION_LIST_BACK_SIDE, differs.
            AnimatedVisibility(
                visible = workmanType.isNonRussian,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                exit = fadeOut(tween(300)) + shrinkVertically(tween(300), shrinkTowards = Alignment.Top),
                label = "AnimatedVisibilityVertical"
            ) {
                RegistrationListBackSideSection(
                    isBackSideVisible = isBackSideVisible,
                    isCardVisible = isBackSideVisible,
                    selectedTypes = loadingDocuments,
                    document = regDocumentBackSide,
                    onClick = onDocumentUploadClick,
                )
            }

            Surface(
                modifier = Modifier
                    .padding(vertical = 24.dp),
                color = LocalExtendedColors.current.greenGradientStart,
                contentColor = LocalExtendedColors.current.onGreenGradient
            ) {

            }
            Spacer(modifier = Modifier.weight(1f))
            // Кнопка отправки анкеты
            FilledIconButton(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                onClick = onSubmitClick,
            ) { Text(stringResource(R.string.next)) }
        }
    }
}
