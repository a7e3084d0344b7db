/*
 * Brand page for xb; the constructor fills bt and rk before xb's onCreate reads them.
 */
package dradanor.cc;

import dradanor.skin.hwzt11;

/** 华为/荣耀/仿IOS */
public class xbhw extends xb {
    public xbhw() {
        bt = "华为/荣耀/仿IOS";
        rk = new Object[][]{{"华为仿iOS主题", hwzt11.class}};
    }
}
