package app.log

import app.scope.logDebug
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Where HttpLoggingInterceptor writes the portal's requests and answers: the debug log. Imported
 * also as app.logging.HttpLogger.
 */
class Logger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        logDebug(message)
    }
}
