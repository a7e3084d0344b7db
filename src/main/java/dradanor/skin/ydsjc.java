/*
 * Tutorial page that copies its wz and bt extras to the url and title names used by fklt.
 */
package dradanor.skin;

import android.os.Bundle;

/** 图文教程页：跳转参数 wz（网址）和 bt（标题），在 fklt 中显示 */
public class ydsjc extends fklt {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The copies are made before super.onCreate, so they are already present when fklt's setup
        // runs.
        getIntent().putExtra("url", getIntent().getStringExtra("wz"));
        getIntent().putExtra("title", getIntent().getStringExtra("bt"));
        super.onCreate(savedInstanceState);
    }
}
