package dradanor.cc;

import dradanor.skin.gg1;

/** 会员页轮播图第3页，与 gg1 相同：点击图片打开客服页 */
public class gg3 extends gg1 {
}
