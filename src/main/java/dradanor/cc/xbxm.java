/*
 * Brand page for xb; the constructor fills bt and the three-row rk before xb's onCreate reads
 * them.
 */
package dradanor.cc;

/** 小米/红米/仿IOS */
public class xbxm extends xb {
    public xbxm() {
        bt = "小米/红米/仿IOS";
        rk = new Object[][]{{"小米仿iOS主题", xmzt111.class}, {"小米仿iOS主题二", xmzt3.class}, {"小米混搭主题", xmzcb.class}};
    }
}
