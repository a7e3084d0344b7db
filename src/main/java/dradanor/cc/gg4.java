package dradanor.cc;

import dradanor.skin.gg2;

/** 会员页轮播图第4页，与 gg2 相同：点击图片打开客服页 */
public class gg4 extends gg2 {
}
