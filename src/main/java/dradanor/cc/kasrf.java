/*
 * Placeholder section built on zwsx; bt is set here, before onCreate displays it.
 */
package dradanor.cc;

/** 输入法皮肤（暂未上线） */
public class kasrf extends zwsx {
    public kasrf() {
        bt = "输入法皮肤";
    }
}
