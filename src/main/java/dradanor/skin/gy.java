/*
 * Share step with no layout. It builds a plain-text ACTION_SEND from the static zhuye.分享内容, shows
 * the system chooser and then closes itself at once.
 */
package dradanor.skin;

import android.content.Intent;
import android.os.Bundle;

import dradanor.cc.zhuye;
import i.app.iActivity;

/** 分享：用系统分享面板分享 zhuye.分享内容 */
public class gy extends iActivity {
    public final gy lei = this;
    public final gy 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent fx = new Intent(Intent.ACTION_SEND);
        fx.setType("text/plain");
        fx.putExtra(Intent.EXTRA_TEXT, zhuye.分享内容);
        startActivity(Intent.createChooser(fx, "分享"));
        gj.gb();
    }
}
