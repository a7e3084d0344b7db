/*
 * Placeholder section built on zwsx; bt is set here, before onCreate displays it.
 */
package dradanor.cc;

/** 仿苹果通用（暂未上线） */
public class hxqdq extends zwsx {
    public hxqdq() {
        bt = "仿苹果通用";
    }
}
