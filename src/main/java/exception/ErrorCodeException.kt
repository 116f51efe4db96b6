package exception

/**
 * A failed request that carries the server's error code; -1 when there is none.
 */
class ErrorCodeException(val errorCode: Int = -1, message: String? = null) : Exception(message)
