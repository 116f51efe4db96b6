package platform.conscrypt

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

/**
 * Access to read and write TLS features of an [SSLSocket], guarded by [isSupported].
 */
interface SocketAdapter {

  /**
   * Returns the negotiated protocol, if the socket's key manager has negotiated one, or null if no
   * protocol was negotiated.
   */
  fun getSelectedProtocol(sslSocket: SSLSocket): String?

  /** Override default configuration for this socket. */
  fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

  /** Does this adapter produce a TrustManager for use with an SSLSocketFactory */
  fun supportsTrustManager(sslSocketFactory: SSLSocketFactory): Boolean = false

  /** Return a TrustManager for use with an SSLSocketFactory */
  @Throws(IllegalAccessException::class)
  fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

  /** Is this adapter applicable to the [SSLSocket] */
  fun matchesSocket(sslSocket: SSLSocket): Boolean

  /** Is this adapter appropriate for the current platform */
  fun isSupported(): Boolean
}
