package profile.data

/**
 * Bound bank cards and withdrawals; no caller uses a member yet.
 */
interface PaymentsRepository
