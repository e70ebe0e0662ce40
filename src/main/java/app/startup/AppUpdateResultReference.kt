package app.startup

import referrer.UpdateState

/**
 * Receives each state of the in-app update check: started, done, rejected or no update.
 */
typealias AppUpdateResultReference = (UpdateState) -> Unit
