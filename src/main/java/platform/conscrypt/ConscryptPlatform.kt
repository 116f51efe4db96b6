/*
 * Adapts Conscrypt-backed SSL sockets for OkHttp: it recognises such sockets, reads the protocol
 * chosen by ALPN, and during configuration turns on session tickets and sets the ALPN protocol
 * names. The companion factory lets DelegatingSocketAdapter create an instance only when OkHttp
 * reports Conscrypt support and the socket belongs to Conscrypt.
 */
package platform.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.conscrypt.DelegatingSocketAdapter.SocketAdapterFactory
import okhttp3.internal.platform.ConscryptPlatform as OkHttpConscryptPlatform
import okhttp3.internal.platform.Platform

internal class ConscryptPlatform : SocketAdapter {

  override fun matchesSocket(sslSocket: SSLSocket): Boolean =
          Conscrypt.isConscrypt(sslSocket)

  /**
   * Returns null for sockets not backed by Conscrypt.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
          if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

  override fun isSupported(): Boolean = OkHttpConscryptPlatform.isSupported

  override fun configureTls(
          sslSocket: SSLSocket,
          hostname: String?,
          protocols: List<Protocol>
  ) {
    // Sockets from other providers are left unchanged.
    if (matchesSocket(sslSocket)) {
      // Enable session tickets.
      Conscrypt.setUseSessionTickets(sslSocket, true)

      // Enable ALPN.
      val names = Platform.alpnProtocolNames(protocols)
      @Suppress("UNCHECKED_CAST")
      val array = names.toTypedArray() as Array<String>

      // The offered ALPN names keep the order of the protocols list.
      Conscrypt.setApplicationProtocols(sslSocket, array)
    }
  }

  companion object {
    val factory: SocketAdapterFactory = object : SocketAdapterFactory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean =
              OkHttpConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

      override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptPlatform()
    }
  }
}
