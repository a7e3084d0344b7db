/*
 * Placeholder section reusing zwsx; the constructor sets bt before zwsx's onCreate shows it.
 */
package dradanor.cc;

/** QQ在线修改机型（暂未上线） */
public class ioszx extends zwsx {
    public ioszx() {
        bt = "QQ在线修改机型";
    }
}
