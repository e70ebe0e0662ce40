/*
 * Shows a job invitation: congratulation texts, the job's budget, its optional address and
 * schedule, a link to the contract template, agreement checkboxes, and dismiss and accept buttons.
 * Checkbox states live in remembered mutable state. A second checkbox appears only for workmen
 * whose taxpayer type id is SMZ, and for them Accept stays disabled until that box is checked.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.LayoutPreview
import app.chart.ModifiedText
import app.chart.SmallBodyText
import app.chart.TitledValueRow
import app.chat.bubble.TitleSubtitleRow
import app.contract.formatPrice
import app.format.formatDate
import app.format.formatSchedule
import app.ui.actions.CheckableRow
import app.ui.actions.FilledIconButton
import app.ui.actions.OutlinedIconButton
import androidx.compose.ui.res.stringResource
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import java.util.Calendar
import java.util.Date

@Composable
fun JobInviteScreen(
    invite: RJobInvite,
    job: RJob,
    onContractTemplateClick: () -> Unit,
    onDismissClick: () -> Unit,
    onAcceptClick: (paymentSum: Boolean) -> Unit
) {
    // Computed once while the screen stays in composition: the current moment with its year
    // reduced by two, so year N gives year N-2. Calendar's lenient default turns a February 29
    // that lands in a non-leap year into March 1.
    val date = remember {
        Date(Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 2) }.timeInMillis)
    }
    // The key-less remember checks the taxpayer type once, so a different invite passed later to
    // the same composition keeps the first result.
    val isContractTrusted = remember { invite.workman.taxpayerType.id == RWorkmanTaxpayerType.Id.SMZ }
    // The payment checkbox starts unchecked and the contract checkbox starts checked. Only their
    // .value is written.
    var isCheckedUpPaymentAgree = remember { mutableStateOf(false) }
    var isCheckedContractAgree = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 28.dp)
    ) {
        LayoutPreview()

        ModifiedText(
            text = stringResource(R.string.common_congratulations),
            modifier = Modifier.padding(vertical = 16.dp)
        )

        SmallBodyText(
            text = stringResource(R.string.common_congratulations_description),
            modifier = Modifier.padding(top = 28.dp, bottom = 18.dp)
        )

        // Empty when the job has no account or the account has no display name. It is reused as
        // the contract row subtitle and as a format argument of the agreement text.
        val accountName = job.account?.displayName.orEmpty()
        TitledValueRow(
            title = stringResource(R.string.job_marketplace_budget),
            value = job.resolveBudget().formatPrice(),
            modifier = Modifier.padding(top = 10.dp)
        )
        // The address row is skipped when the address is null, empty or whitespace only.
        job.address?.takeIf { it.isNotBlank() }?.let {
            TitledValueRow(
                title = stringResource(R.string.create_job_address_and_schedule_address_label),
                value = it,
                modifier = Modifier.padding(top = 10.dp)
            )
        }
        TitledValueRow(
            title = stringResource(R.string.create_job_workman_schedule),
            value = job.schedule.formatSchedule(),
            modifier = Modifier.padding(top = 10.dp)
        )
        TitleSubtitleRow(
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            title = stringResource(R.string.notify_accept_contract_title),
            subtitle = accountName,
            onClick = onContractTemplateClick
        )
        // Its state is what Accept reports later. It starts true, so an untouched box still sends
        // true.
        CheckableRow(
            isChecked = isCheckedContractAgree.value,
            onCheckedChange = remember { { checked: Boolean -> isCheckedContractAgree.value = checked } },
            isClickable = false,
            title = stringResource(R.string.notify_accept_contract_agree_payment, 
                accountName
            )
        )

        // For non-SMZ workmen this row is absent and Accept does not depend on it.
        if (isContractTrusted) {
            CheckableRow(
                isChecked = isCheckedUpPaymentAgree.value,
                onCheckedChange = remember { { checked: Boolean -> isCheckedUpPaymentAgree.value = checked } },
                isClickable = false,
                title = stringResource(R.string.notify_accept_trusted_credentials, 
                    date.formatDate(),
                    job.account?.displayName.orEmpty()
                )
            )
        }

        // Dismiss is always enabled, whatever the checkboxes hold.
        FilledIconButton(
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            onClick = onDismissClick
        ) {
            Text(text = stringResource(R.string.ok))
        }

        // Accepting needs the trusted-credentials confirmation only for SMZ taxpayers.
        val isAcceptEnabled = isCheckedUpPaymentAgree.value || !isContractTrusted
        // Whatever the parameter is named, the Boolean sent is the contract-agreement checkbox
        // state at the moment of the click. The remembered handler reads .value when invoked and
        // is rebuilt only when onAcceptClick changes.
        OutlinedIconButton(
            onClick = remember(onAcceptClick) { { onAcceptClick(isCheckedContractAgree.value) } },
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            enabled = isAcceptEnabled
        ) {
            Text(text = stringResource(R.string.common_accept))
        }
    }
}
