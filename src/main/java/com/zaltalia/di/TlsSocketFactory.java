/*
 * Each createSocket overload forwards its arguments unchanged to the wrapped factory. It then runs
 * the returned socket through one helper that limits it to TLSv1.1 and TLSv1.2 before handing it
 * back. The cipher-suite queries pass straight through to the wrapped factory.
 */
package com.zaltalia.di;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Delegates to another factory and enables TLS 1.1 and 1.2 on every socket it creates.
public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Shared by all instances. setEnabledProtocols replaces the socket's protocol list, so older
     * versions such as TLSv1 end up disabled.
     */
    private static final String[] tlsProtocols;
    private final SSLSocketFactory delegate;

    private final Socket enableTlsProtocols(Socket socket) {
        // Null results and sockets that are not SSLSocket come back unchanged. If the platform
        // lacks either protocol, setEnabledProtocols throws IllegalArgumentException and the
        // createSocket call fails.
        if (socket != null && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(tlsProtocols);
        }

        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket gets its protocols before connecting, so the later handshake is
        // limited to them.
        Socket s = this.delegate.createSocket();
        this.enableTlsProtocols(s);
        return s;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites are left as the delegate reports them; only protocol versions are
        // narrowed.
        String[] cipherSuites = delegate.getDefaultCipherSuites();

        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        String[] cipherSuites = delegate.getSupportedCipherSuites();

        return cipherSuites;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the result also
        // closes s.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        this.enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        this.enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        this.enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        this.enableTlsProtocols(socket);
        return socket;
    }


    static {

        tlsProtocols = new String[]{"TLSv1.1", "TLSv1.2"};
    }

    public TlsSocketFactory(SSLSocketFactory internalSSLSocketFactory) throws KeyManagementException, NoSuchAlgorithmException {
        super();
        // No null check is made here: a null delegate fails only when a method first uses it.
        this.delegate = internalSSLSocketFactory;
    }

    public static final class TlsSocketFactoryConstructorMarker {
        private TlsSocketFactoryConstructorMarker() {
        }
    }
}
