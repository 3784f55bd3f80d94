/*
 * Wraps the socket factory of a TLS SSLContext. On every socket it creates, it limits the enabled
 * protocols to those the platform default factory supports whose names do not contain "SSL". The
 * list is computed once in the static initializer by probing an unconnected default socket. Each
 * createSocket overload delegates and then applies the list when the result is an SSLSocket, while
 * cipher suite queries pass straight through.
 */
package com.mg.base.http.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 只启用非SSL协议（TLS）的socket工厂
 **/
public class TlsSocketFactory extends javax.net.ssl.SSLSocketFactory {

    /**
     * Stays null if the probe socket is null; sockets then keep the delegate's default protocols.
     */
    static String[] enabledProtocols;

    static {
        try {
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                List<String> notSsl = new LinkedList<>();
                for (String pro : socket.getSupportedProtocols()) {

                    // Upper-casing makes the match ignore case, so SSLv3 is dropped while TLSv1.2
                    // is kept.
                    if (!pro.toUpperCase().contains("SSL")) {
                        notSsl.add(pro);
                    }
                }
                enabledProtocols = notSsl.toArray(new String[notSsl.size()]);
                // The probe socket is used only for its protocol list and is closed right after.
                socket.close();
            }
        } catch (IOException e) {
            // Turning the IOException into an unchecked exception makes class initialization fail,
            // and the class then cannot be used at all.
            throw new RuntimeException(e);
        }
    }


    private SSLSocketFactory delegate;

    public TlsSocketFactory(X509TrustManager trustManager) {
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            X509TrustManager[] tmTntrustTrustManagers =
                    trustManager != null ? new X509TrustManager[]{trustManager} : null;
            context.init(null, tmTntrustTrustManagers, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Reached if the TLS context cannot be obtained or initialized.
            throw new AssertionError();
        }

    }

    private void enableProtocols(SSLSocket socket) {
        if (enabledProtocols != null) {
            // setEnabledProtocols replaces the socket's list, so protocols outside it are disabled
            // even if the delegate had enabled them.
            socket.setEnabledProtocols(enabledProtocols);
        }
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes s.
        Socket ssl = delegate.createSocket(s, host, port, autoClose);
        if (ssl instanceof SSLSocket) {
            enableProtocols((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket ssl = delegate.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            enableProtocols((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket ssl = delegate.createSocket(host, port, localHost, localPort);
        if (ssl instanceof SSLSocket) {
            enableProtocols((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket ssl = delegate.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            enableProtocols((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket ssl = delegate.createSocket(address, port, localAddress, localPort);
        if (ssl instanceof SSLSocket) {
            enableProtocols((SSLSocket) ssl);
        }
        return ssl;
    }
}
