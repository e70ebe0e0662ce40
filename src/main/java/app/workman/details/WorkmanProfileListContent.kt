/*
 * Builds the lazy list for a workman's profile. It starts with an always-present common block,
 * then adds sections only when the workman's validator reports them visible. Each section opens
 * with a shared header from ProfileFormHeaders, followed by row objects bound to the same workman.
 * Every item has a fixed string key, so keys stay stable across rebuilds. Visibility is checked
 * through the validator on each invocation, so the sections shown depend on its answers at the
 * time the list content runs.
 */
package app.workman.details

import androidx.compose.foundation.lazy.LazyListScope
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

class WorkmanProfileListContent(private val workman: RCurrentUserWorkman) : (LazyListScope) -> Unit {
    /**
     * The order of the item calls is the order on screen, so moving a call moves the row. Each key
     * string must stay unique within the list, because Compose rejects duplicate keys.
     */
    override fun invoke(p1: LazyListScope) {
        // The common block has no condition, so even a workman with every other section hidden
        // gets this header and two rows.
        p1.item("commonHeader", content = ProfileFormHeaders.commonHeader)
        p1.item("state", content = CountryItem(workman))
        p1.item("taxType", content = WorkmanValueRow08(workman))

        val isPersonalDataShow = workman.validator.isPersonalDataShow()
        // Middle-name rows are added only when this is exactly false. Any other value hides both
        // the personal and the juristic middle-name rows.
        val noMiddleName = workman.noMiddleName


        if (isPersonalDataShow) {
            p1.item("personalHeader", content = ProfileFormHeaders.personalHeader)
            p1.item("personLastName", content = WorkmanValueRow19(workman))
            p1.item("personFirstName", content = WorkmanValueRow25(workman))
            if (noMiddleName == false) {
                p1.item("personMiddleName", content = WorkmanValueRow26(workman))
            }
            p1.item("personGender", content = GenderItem(workman))
            p1.item("personBirthDate", content = BirthDateItem(workman))
            p1.item("personBirthPlace", content = BirthPlaceItem(workman))
            p1.item("personEmail", content = EmailItem(workman))
            p1.item("personCitizenship", content = CitizenshipItem(workman))
            p1.item("personInn", content = PostItem(workman))
        }
        // The SNILS block depends only on isSnilsShow, separate from the personal-data check, and
        // sits between the personal and passport blocks.
        if (workman.validator.isSnilsShow()) {
            p1.item("snilsHeader", content = ProfileFormHeaders.snilsHeader)
            p1.item("snils", content = PhoneItem(workman))
        }

        // The passport block uses the same condition as the personal block but comes after SNILS,
        // which keeps that order on screen.
        if (workman.validator.isPersonalDataShow()) {
            p1.item("passportHeader", content = ProfileFormHeaders.passportHeader)

            // Within the passport block, only the series is optional. Number, issue date, due date
            // and issuer always appear once the block shows.
            if (workman.validator.isPassportSeriesShow()) {
                p1.item("passportSeries", content = LocationItem(workman))
            }

            p1.item("passportNumber", content = RegionItem(workman))
            p1.item("passportIssueDate", content = StartDateItem(workman))
            p1.item("passportDueDate", content = EndDateItem(workman))
            p1.item("passportIssuedBy", content = StatusItem(workman))
            // This check reads passportIssuerShow.value instead of calling a method. When it is
            // false, the issuer code and registration rows are both left out together.
            if (workman.validator.passportIssuerShow.value) {
                p1.item("passportIssuerCode", content = DepartmentItem(workman))
                p1.item("passportRegistration", content = RankItem(workman))
            }
        }

        // The migration block adds a header plus exactly two rows, the start and end dates.
        if (workman.validator.isMigrationShow()) {
            p1.item("migrationHeader", content = ProfileFormHeaders.migrationHeader)
            p1.item("migrationStart", content = HireDateItem(workman))
            p1.item("migrationEnd", content = ContractDateItem(workman))
        }

        // The registration list block shows its end date before the address row.
        if (workman.validator.isRegListShow()) {
            p1.item("regListHeader", content = ProfileFormHeaders.regListHeader)
            p1.item("regListEnd", content = DismissalDateItem(workman))
            p1.item("regListAddress", content = WorkmanValueRow01(workman))
        }
        if (workman.validator.isFingerShow()) {
            p1.item("fingerHeader", content = ProfileFormHeaders.fingerHeader)
            p1.item("fingerDate", content = WorkmanValueRow02(workman))
        }

        if (workman.validator.isMedExamShow()) {
            p1.item("medExamHeader", content = ProfileFormHeaders.medExamHeader)
            p1.item("medExamDate", content = WorkmanValueRow03(workman))
        }

        // The receipt sub-header and its two rows live inside this condition, so receipt rows
        // never appear without the patent rows.
        if (workman.validator.isPatentShow()) {
            p1.item("patentHeader", content = ProfileFormHeaders.patentHeader)
            p1.item("patentSeries", content = WorkmanValueRow04(workman))
            p1.item("patentNumber", content = WorkmanValueRow05(workman))
            p1.item("patentDueDate", content = WorkmanValueRow06(workman))
            p1.item("patentRegion", content = WorkmanValueRow07(workman))
            p1.item("patentProfession", content = WorkmanValueRow09(workman))
            p1.item("patentReceiptHeader", content = ProfileFormHeaders.patentReceiptHeader)
            p1.item("patentReceiptStart", content = WorkmanValueRow10(workman))
            p1.item("patentReceiptEnd", content = WorkmanValueRow11(workman))
        }

        if (workman.validator.isJuristicShow()) {
            p1.item("juristicHeader", content = ProfileFormHeaders.juristicHeader)
            // Individuals get their own name rows. Otherwise the list shows the company name
            // followed by the agent's name rows.
            if (workman.validator.isJuristicIndividual()) {
                p1.item("juristicLastName", content = WorkmanValueRow12(workman))
                p1.item("juristicFirstName", content = WorkmanValueRow13(workman))
                if (noMiddleName == false) {
                    p1.item("juristicMiddleName", content = WorkmanValueRow14(workman))
                }
            } else {
                p1.item("companyName", content = WorkmanValueRow15(workman))
                p1.item("juristicAgentLastName", content = WorkmanValueRow16(workman))
                p1.item("juristicAgentFirstName", content = WorkmanValueRow17(workman))
                // The agent is copied to a local so the null check smart-casts it for the
                // isNoMiddleName read. A null agent hides the agent middle-name row.
                val agent = workman.agent
                if (agent != null && agent.isNoMiddleName == false) {
                    p1.item("juristicAgentMiddleName", content = WorkmanValueRow18(workman))
                }
            }

            // These rows follow both branches, so email, INN, OGRN and address appear for
            // individuals and companies alike.
            p1.item("juristicEmail", content = WorkmanValueRow20(workman))
            p1.item("juristicInn", content = WorkmanValueRow21(workman))
            p1.item("juristicOgrn", content = WorkmanValueRow22(workman))
            // The KPP row appears only when isKppHidden returns exactly false.
            if (workman.validator.isKppHidden() == false) {
                p1.item("juristicKpp", content = WorkmanValueRow23(workman))
            }

            // The address is always the last item of the juristic block, and of the whole list
            // when that block shows.
            p1.item("juristicAddress", content = WorkmanValueRow24(workman))
        }
    }
}
