// Stand-in for Google Play services' SMS Retriever (com.google.android.gms:play-services-auth-api-phone,
// not served on Maven Central), with the members the app calls. Starting the retriever always succeeds;
// as with the real API, a retrieved message reaches the app as the SMS_RETRIEVED_ACTION broadcast with
// EXTRA_STATUS (a Status) and EXTRA_SMS_MESSAGE (the message text), sent under SEND_PERMISSION by whoever
// plays Play services on the JVM (a test).
package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
    const val SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"

    @JvmStatic
    fun getClient(context: Context): SmsRetrieverClient = SmsRetrieverClient(context)
}

/** Starts one retrieval; the stand-in has nothing to set up, so the task succeeds at once. */
class SmsRetrieverClient internal constructor(private val context: Context) {
    fun startSmsRetriever(): Task<Void?> = Tasks.forResult(null)
}
