/* Stand-in for the Armadillo.Utils library (not served by any registry): tells whether a VPN is up. */
package Armadillo.Utils;

import java.net.NetworkInterface;
import java.util.Collections;

public class VpnUtils {
    /** True while a VPN interface (tun, ppp, ...) is up. */
    public static boolean isVpnConnected() {
        try {
            for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = n.getName();
                if (n.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp")
                        || name.startsWith("ipsec") || name.startsWith("wg"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // no interface list: no VPN seen
        }
        return false;
    }
}
