package app.otp.screen

import app.loading.LoadingState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the code screen's Compose state (four digit strings, the error flag and the resend
 * countdown), so observing composables recompose on every change. Coroutines on viewModelScope
 * drive the timed steps, and subclasses override requestOtp and sendCode.
 */
open class OtpViewModel : LoadingState() {
    // ── State ──────────────────────────────────────────────────────
    var resendSeconds by mutableIntStateOf(0)
    var isError by mutableStateOf(false)
    var digit1 by mutableStateOf("")
    var digit2 by mutableStateOf("")
    var digit3 by mutableStateOf("")
    var digit4 by mutableStateOf("")
    // ── Timer ──────────────────────────────────────────────────────
    fun countdownOtpRequestTimeout(): Job =
        viewModelScope.launch {
            (30 downTo 1).forEach { remaining ->
                resendSeconds = remaining
                // Shows 30 down to 1 one second apart, then 0, roughly 30 seconds in all.
                delay(1000)
            }
            resendSeconds = 0
        }

    // ── Code from message ──────────────────────────────────────────
    fun fillCodeFromMessage(message: String) {
        // Takes the first four consecutive digits anywhere in the message, e.g. "code 5821" gives
        // 5, 8, 2, 1, then submits; no match leaves the boxes unchanged.
        val r: MatchResult? = Regex("""(\d)(\d)(\d)(\d)""").find(message)
        r?.let { m ->
            if (m.groupValues.size == 5) {
                digit1 = m.groupValues[1]
                digit2 = m.groupValues[2]
                digit3 = m.groupValues[3]
                digit4 = m.groupValues[4]
                sendCode()
            }
        }
    }

    open fun requestOtp() {
        viewModelScope.launch {
        }
    }

    open fun sendCode() {
        viewModelScope.launch {
        }
    }

    fun showOtpError(): Job =
        viewModelScope.launch {
            isError = true
            // The error shows for 2000 ms, then every box is cleared.
            delay(2000)
            isError = false
            digit1 = ""
            digit2 = ""
            digit3 = ""
            digit4 = ""
        }

    /**
     * Empty boxes add nothing, so an incomplete code is shorter than four characters.
     */
    fun getCode(): String = "${digit1}${digit2}${digit3}${digit4}"
}
