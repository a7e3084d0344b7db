/*
 * Placeholder section reusing zwsx; the constructor sets bt before zwsx's onCreate shows it.
 */
package dradanor.cc;

/** 百度输入法皮肤（暂未上线） */
public class bdsrf extends zwsx {
    public bdsrf() {
        bt = "百度输入法皮肤";
    }
}
