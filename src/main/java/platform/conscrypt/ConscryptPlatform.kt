package platform.conscrypt

import javax.net.ssl.SSLSocket
import jk.c0_2
import org.conscrypt.Conscrypt
import platform.conscrypt.DelegatingSocketAdapter.SocketAdapterFactory
import uk.i_2
import uk.o_2

internal class ConscryptPlatform : SocketAdapter {

  override fun matchesSocket(sslSocket: SSLSocket): Boolean =
          Conscrypt.isConscrypt(sslSocket)

  /**
   * Non-Conscrypt sockets get null without querying Conscrypt.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
          if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

  override fun isSupported(): Boolean = i_2.g.d()

  override fun configureTls(
          sslSocket: SSLSocket,
          hostname: String?,
          protocols: List<c0_2>
  ) {
    // Sockets that are not Conscrypt sockets are left unconfigured, with no error.
    if (matchesSocket(sslSocket)) {
      // Enable session tickets.
      Conscrypt.setUseSessionTickets(sslSocket, true)

      // Enable ALPN.
      val names = o_2.a.b(protocols)
      @Suppress("UNCHECKED_CAST")
      val array = names.toTypedArray() as Array<String>

      Conscrypt.setApplicationProtocols(sslSocket, array)
    }
  }

  companion object {
    val factory: SocketAdapterFactory = object : SocketAdapterFactory {
      // Matches only when both isSupported() and matchesSocket() would hold, so a
      // ConscryptPlatform is only created where it is usable.
      override fun matchesSocket(sslSocket: SSLSocket): Boolean =
              i_2.g.d() && Conscrypt.isConscrypt(sslSocket)

      override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptPlatform()
    }
  }
}
