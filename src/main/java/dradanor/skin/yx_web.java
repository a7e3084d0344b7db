package dradanor.skin;

/** 小游戏页：打开跳转参数 url 的游戏，网址或 "@html/..." 应用内页面（即 fklt） */
public class yx_web extends fklt {
}
