/*
 * One Robolectric test of an offer's chat. An approved workman with an invited job signs in,
 * accepts the invite through the API with the app's own stored token, and the customer posts 30
 * messages before the chat opens. The test then pages back by scrolling, sends a reply through the
 * UI and checks the backend's message count. Finally it posts a customer message while the chat is
 * open and waits for it to appear. The job helpers come from the job package.
 */
package ru.dravitia.mobile.chat

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.auth.activeWorkman
import ru.dravitia.mobile.auth.state
import ru.dravitia.mobile.auth.storedAccessToken
import ru.dravitia.mobile.click
import ru.dravitia.mobile.job.PHONE
import ru.dravitia.mobile.job.invite
import ru.dravitia.mobile.job.invitedJob
import ru.dravitia.mobile.job.offer
import ru.dravitia.mobile.job.openJob
import ru.dravitia.mobile.job.signIn
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitFor
import ru.dravitia.mobile.waitForText

/**
 * The offer chat shows its newest page, loads the older one on scrolling, sends a message and
 * shows the customer's answer as it arrives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp-xxhdpi")
class ChatTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theChatLoadsItsPagesSendsAndReceivesLive() {
        backend.activeWorkman(PHONE)
        val job = backend.invitedJob("Ремонт крыльца")
        compose.signIn()
        // Accepting needs the token that signIn stored, so this call must follow signIn.
        backend.call("POST", "open-api/v1/job-invites/${backend.invite(job)["id"].asInt}/accept", null, storedAccessToken())
        val offer = backend.offer(job)["id"].asInt
        (1..30).forEach { backend.post("__stub/customer/offers/$offer/message", """{"text":"Сообщение №${"%02d".format(it)}"}""") }
        compose.openJob(job)
        compose.click(compose.text(R.string.job_offer_chat))
        // Only the newest page is loaded at first, so №30 shows and the oldest do not.
        compose.waitForText("Сообщение №30")
        // The oldest five come with the second page, once the list is scrolled to its end.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(24)
        // Index 29 exists only after the older page has loaded, and scrolling to it throws until
        // then. runCatching turns the attempt into a poll.
        compose.waitFor {
            runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(29) }.isSuccess
        }
        compose.waitForText("Сообщение №01")

        compose.onNode(hasSetTextAction()).performTextReplacement("Добрый день, начну завтра")
        // The send button beside the message field.
        compose.onNode(hasClickAction() and hasAnySibling(hasSetTextAction())).performClick()
        // 31 is the 30 seeded messages plus the one just sent, which shows that the reply reached
        // the backend.
        compose.waitFor { backend.state().getAsJsonObject("messages")["$offer"].asJsonArray.size() == 31 }
        compose.waitForText("Добрый день, начну завтра")

        // The customer's answer arrives live, without a reload.
        backend.post("__stub/customer/offers/$offer/message", """{"text":"Жду вас в девять"}""")
        // The screen is not reopened, so this text can only arrive through the live update.
        compose.waitForText("Жду вас в девять")
    }
}
