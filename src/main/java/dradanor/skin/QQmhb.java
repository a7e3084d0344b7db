/*
 * Placeholder section reusing zwsx; the constructor sets bt before zwsx's onCreate shows it.
 */
package dradanor.skin;

import dradanor.cc.zwsx;

/** QQ美化包（暂未上线） */
public class QQmhb extends zwsx {
    public QQmhb() {
        bt = "QQ美化包";
    }
}
