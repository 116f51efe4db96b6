/*
 * Defers building a real SocketAdapter until a socket accepted by the factory appears, then caches
 * it and forwards protocol reads and TLS configuration to it. Before a delegate exists, calls on
 * unmatched sockets do nothing and return null.
 */
package platform.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * A [SocketAdapter] that delegates calls to suitable adapter if available
 *
 * @property adapterFactory Produces a [SocketAdapter] suitable for the [SSLSocket].
 */
class DelegatingSocketAdapter(
        private val adapterFactory: SocketAdapterFactory
) : SocketAdapter {
  private var delegate: SocketAdapter? = null

  override fun matchesSocket(sslSocket: SSLSocket): Boolean =
          adapterFactory.matchesSocket(sslSocket)

  /**
   * Support is checked per socket through the factory instead.
   */
  override fun isSupported(): Boolean = true

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
          findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

  override fun configureTls(
          sslSocket: SSLSocket,
          hostname: String?,
          protocols: List<Protocol>
  ) {
    findDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
  }

  /**
   * Synchronized so that concurrent first calls create at most one delegate.
   */
  @Synchronized
  fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
    // Once created, the cached delegate is returned for every later socket, even ones the factory
    // would not match.
    if (null == this.delegate && adapterFactory.matchesSocket(sslSocket)) {
      this.delegate = adapterFactory.create(sslSocket)
    }

    return this.delegate
  }

  interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun create(sslSocket: SSLSocket): SocketAdapter
  }
}
