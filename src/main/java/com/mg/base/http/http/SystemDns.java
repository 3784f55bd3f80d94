/*
 * An OkHttp Dns that resolves through the platform resolver and reorders the results so IPv4
 * addresses come ahead of IPv6 ones in the returned list.
 */
package com.mg.base.http.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class SystemDns implements Dns {
    private static SystemDns instance;

    private SystemDns() {
    }

    public static SystemDns getInstance() {
        if (instance == null) {
            instance = new SystemDns();
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> addresses = new ArrayList<>();
            // IPv4 地址排在前面
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 reverses the order of the IPv4 addresses. For [A4, B6,
                    // C4] the list goes [A4], then [A4, B6], then [C4, A4, B6].
                    addresses.add(0, address);
                } else {
                    addresses.add(address);
                }
            }
            return addresses;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behavior");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
