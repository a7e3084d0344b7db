/*
 * Placeholder section reusing zwsx; the constructor sets bt before zwsx's onCreate shows it.
 */
package dradanor.cc;

/** 系统软件（暂未上线） */
public class xtyj extends zwsx {
    public xtyj() {
        bt = "系统软件";
    }
}
