/*
 * Placeholder section built on zwsx; bt is set here, before onCreate displays it.
 */
package dradanor.cc;

/** 讯飞输入法皮肤（暂未上线） */
public class xfjy extends zwsx {
    public xfjy() {
        bt = "讯飞输入法皮肤";
    }
}
