/*
 * Placeholder section reusing zwsx; the constructor sets bt before zwsx's onCreate shows it.
 */
package dradanor.cc;

/** 控制中心（暂未上线） */
public class kzzxxgzs extends zwsx {
    public kzzxxgzs() {
        bt = "控制中心";
    }
}
