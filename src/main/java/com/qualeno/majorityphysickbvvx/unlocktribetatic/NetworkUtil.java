package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtil {

    /**
     * "WIFI", "MOBILE" or "NONE", from AppUtils.getNetworkType.
     */
    public static String getNetworkType(Context context) {
        int type = AppUtils.getNetworkType(context);
        if (type == AppUtils.NETWORK_WIFI) {
            return "WIFI";
        } else if (type == AppUtils.NETWORK_MOBILE) {
            return "MOBILE";
        }
        return "NONE";
    }

    /**
     * On Wi-Fi the address WifiManager reports; on mobile the first IPv4 address that is not a
     * loopback. "" with no network or on any failure.
     */
    public static String getIpAddress(Context context) {
        try {
            String type = getNetworkType(context);
            if ("WIFI".equals(type)) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                int ip = wifiManager.getConnectionInfo().getIpAddress();
                // The int holds the first octet in its low byte, so it is read lowest byte first:
                // 0x0101A8C0 gives 192.168.1.1.
                return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
            } else if ("MOBILE".equals(type)) {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        // IPv6 and loopback addresses are skipped. The first match in interface
                        // order wins, whichever interface it is on.
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
