/*
 * Placeholder section reusing zwsx; the constructor sets bt before zwsx's onCreate shows it.
 */
package dradanor.cc;

/** 小白点（暂未上线） */
public class xbdxgzs extends zwsx {
    public xbdxgzs() {
        bt = "小白点";
    }
}
