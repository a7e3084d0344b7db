/*
 * Placeholder section built on zwsx; bt is set here, before onCreate displays it.
 */
package dradanor.cc;

/** 音量弹窗（暂未上线） */
public class ylejtc extends zwsx {
    public ylejtc() {
        bt = "音量弹窗";
    }
}
