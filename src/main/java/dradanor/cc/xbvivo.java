/*
 * Brand page for xb; the constructor fills bt and the one-row rk before xb's onCreate reads them.
 */
package dradanor.cc;

import dradanor.skin.vivo_zt_iyu;

/** vivo/iQOO/仿IOS */
public class xbvivo extends xb {
    public xbvivo() {
        bt = "vivo/iQOO/仿IOS";
        rk = new Object[][]{{"vivo仿iOS主题", vivo_zt_iyu.class}};
    }
}
