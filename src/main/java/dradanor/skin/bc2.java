/*
 * Runs bc's whole onCreate first so wb1 exists, then replaces its text with the maintenance
 * message.
 */
package dradanor.skin;

import android.os.Bundle;

/** 登录系统维护中的提示界面（报错界面 bc 的另一条提示） */
public class bc2 extends bc {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        st.wb(R.id.wb1).zf("当前登录系统正在维护，请稍后再试！");
    }
}
