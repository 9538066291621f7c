/*
 * Builds TLS socket factories that check server certificates against the platform's default trust
 * store. A caller gets the trust manager from getTrustManager and passes it to
 * createSocketFactory.
 */
package com.zaltalia.di

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TlsSocketFactoryProvider {
    private fun createSslContext(): SSLContext = SSLContext.getInstance("TLS")

    fun getTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the default system trust anchors.
        trustManagerFactory.init(null as KeyStore?)
        // The first call throws NoSuchElementException if no X509TrustManager is returned.
        return trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    fun createSocketFactory(x509TrustManager: X509TrustManager): SSLSocketFactory {
        val sslContext: SSLContext = createSslContext()
        // Null key managers mean no client certificate is offered, and a null SecureRandom uses
        // the default source.
        sslContext.init(null, arrayOf<TrustManager>(x509TrustManager), null)
        return TlsSocketFactory(sslContext.socketFactory)
    }
}
