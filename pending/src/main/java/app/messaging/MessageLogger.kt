package app.messaging

import platform.LogPlatform

class MessageLogger : NetworkLogInterceptor.Logger {
    override fun log(message: String) {
        // Every network log line goes to whichever platform logger is current at call time.
        LogPlatform.current.log(message)
    }
}
