/*
 * Brand page for xb; the constructor fills bt and rk before xb's onCreate reads them.
 */
package dradanor.cc;

/** 魅族/魅蓝仿IOS */
public class xbmz extends xb {
    public xbmz() {
        bt = "魅族/魅蓝仿IOS";
        rk = new Object[][]{{"魅族仿iOS主题", mzzt1.class}, {"魅族仿iOS主题二", mzzt2.class}};
    }
}
