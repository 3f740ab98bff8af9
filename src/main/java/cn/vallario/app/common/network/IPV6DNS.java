/*
 * OkHttp DNS resolver that asks the system for every address of a host and puts IPv4 addresses
 * ahead of IPv6 ones, so connections try IPv4 first. A NullPointerException during lookup is
 * rethrown as UnknownHostException with the original exception as its cause.
 */
package cn.vallario.app.common.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class IPV6DNS implements Dns {
    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        try {
            List<InetAddress> rtnInetAddressList = new ArrayList<>();
            InetAddress[] inetAddresses = InetAddress.getAllByName(hostname);
            for (InetAddress item : inetAddresses) {
                //首选ipv4
                if (item instanceof Inet4Address) {
                    // Inserting at index 0 moves IPv4 to the front but reverses their order among
                    // themselves: system results v4a, v6, v4b become v4b, v4a, v6.
                    rtnInetAddressList.add(0, item);
                } else {
                    rtnInetAddressList.add(item);
                }
            }
            return rtnInetAddressList;
        } catch (NullPointerException e) {
            // Wrapping makes the failure surface as the declared UnknownHostException, so OkHttp
            // treats it as a failed lookup while keeping the NPE as its cause.
            UnknownHostException unknownHostException =
                    new UnknownHostException("");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
