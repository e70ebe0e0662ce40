/*
 * Implements PaymentsRepository by holding a PaymentsApi and declaring no members itself.
 */
package profile.data

import profile.api.PaymentsApi

class PaymentsRepositoryImpl(
    private val paymentsApi: PaymentsApi,
) : PaymentsRepository
