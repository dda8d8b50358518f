/*
 * Copies the system lookup result and sorts IPv4 addresses ahead of the rest; List.sort is stable,
 * so each group keeps the system's order, and an UnknownHostException from the system lookup
 * passes straight through.
 */
package com.pelredex.demo.network_api;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * The system lookup, with the IPv4 addresses moved to the front.
 */
public class Ipv4FirstDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addresses = new ArrayList<>(Dns.SYSTEM.lookup(hostname));
        addresses.sort((a, b) -> Boolean.compare(b instanceof Inet4Address, a instanceof Inet4Address));
        return addresses;
    }
}
