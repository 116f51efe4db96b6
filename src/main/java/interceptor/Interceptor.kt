/*
 * Declares a single-method interceptor: intercept receives a Chain, reads its request, and calls
 * proceed to get the Response.
 */
package interceptor

import okhttp3.Request
import okhttp3.Response

fun interface Interceptor {
  fun intercept(chain: Chain): Response

  interface Chain {
    fun request(): Request

    fun proceed(request: Request): Response
  }

  companion object {
    /** Construct an Interceptor from a lambda. */
    @JvmName("-deprecated_Interceptor")
    inline operator fun invoke(crossinline block: (chain: Chain) -> Response): Interceptor {
      return Interceptor { chain -> block(chain) }
    }
  }
}
