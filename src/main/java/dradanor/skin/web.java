package dradanor.skin;

/** 应用内浏览器：打开跳转参数 url 的网页（即 fklt，无标题） */
public class web extends fklt {
}
