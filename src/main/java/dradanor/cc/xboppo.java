/*
 * Brand page for xb; the constructor fills bt and rk before xb's onCreate reads them.
 */
package dradanor.cc;

/** 一加/真我/仿IOS */
public class xboppo extends xb {
    public xboppo() {
        bt = "一加/真我/仿IOS";
        rk = new Object[][]{{"OPPO仿iOS主题", oppozt2.class}};
    }
}
