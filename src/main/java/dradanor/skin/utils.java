/*
 * Helper methods that hand files to other apps or query a share-link API. The two input-method
 * import methods share a file through FileProvider under a fixed authority. They start a named
 * activity in another package with read permission on that URI. The two link methods call wl.hq on
 * zhuye.lzApi plus the link and return one JSON field when "code" equals "200", and null
 * otherwise. The theme method picks the package and action by SDK level and passes the raw path as
 * an extra.
 */
package dradanor.skin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.zf;

import java.io.File;

import org.json.JSONObject;
import dradanor.cc.zhuye;

public class utils extends iClass{
    public final utils lei =  this;//声明当前类的对象
    public final utils 类 =  this;//声明当前类的对象
    public utils(AppInfo 应用信息) //初始化函数
    {
        super(应用信息);
    }
    /**
     * 描述：百度输入法导入皮肤
     * 参  数：皮肤文件路径
     */
    public void 百度输入法导入(String fileDir, Context context) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority. startActivity throws when the target activity is not
        // installed. Neither exception is caught here, so callers must handle both.
        Uri urifile = FileProvider.getUriForFile(context, "dradanor.cc.myFileProvider", new File(fileDir));
        Intent intent = new Intent();
        intent.setData(urifile);
        // The read grant lets the target app open the content URI without having storage access of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClassName("com.baidu.input", "com.baidu.input.ImeUpdateActivity");
        intent.setAction("android.intent.action.VIEW");
        context.startActivity(intent);
    }
    /**
     * 描述：讯飞输入法导入皮肤
     * 参数：皮肤文件路径
     */
    public void 讯飞输入法导入(String fileDir, Context context) {
        Uri urifile = FileProvider.getUriForFile(context, "dradanor.cc.myFileProvider", new File(fileDir));
        Intent intent = new Intent();
        // Unlike the method above, this one sets a MIME type together with the data URI.
        intent.setDataAndType(urifile, "application/it");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClassName("com.iflytek.inputmethod", "com.iflytek.inputmethod.setting.container.DeeplinkActivity");
        intent.setAction("android.intent.action.VIEW");
        context.startActivity(intent);
    }
    /**
     * 描述：获取蓝奏云分享链接的文件下载直连
     * 参数：蓝奏云分享链接
     * 返回参数1：蓝奏云文件分享下载直链
     */
    public String 蓝奏云直链(String url){
        // An empty link returns null before any request is made. A null url throws
        // NullPointerException at length().
        if(url.length() == 0){
            return null;}
        String lzback = wl.hq(zhuye.lzApi+url,"utf-8");
        String downurl;
        // A reply that zf.dy matches against null gives null. Otherwise String.valueOf turns a
        // numeric 200 into "200", so numeric and string codes compare the same. For example, a
        // code of 200 with downurl "x" returns "x".
        if(zf.dy(lzback,null)){
            downurl = null;
        }else{
            zf.json jback = zf.json(lzback);
            JSONObject jsonb = jback.json;
            String lzCode = String.valueOf(jback.hq(jsonb,"code"));
            if(zf.dy(lzCode,"200")){
                downurl =String.valueOf(jback.hq(jsonb,"downurl"));
            }else{downurl = null;}}
        return downurl;
    }
    /**
     * 描述：获取蓝奏云分享链接的文件名
     * 参数：蓝奏云分享链接
     * 返回参数1：回文件名
     */
    public String 蓝奏云文件名(String url){
        // Same request and checks as 蓝奏云直链 but reads "name". Each call makes its own request, so
        // getting both the link and the name costs two fetches.
        if(url.length() == 0){
            return null;}
        String lzback = wl.hq(zhuye.lzApi+url,"utf-8");
        String name;
        if(zf.dy(lzback,null)){
            name = null;
        }else{
            zf.json jback = zf.json(lzback);
            JSONObject jsonb = jback.json;
            String lzCode = String.valueOf(jback.hq(jsonb,"code"));
            if(zf.dy(lzCode,"200")){
                name =String.valueOf(jback.hq(jsonb,"name"));
            }else{name = null;}}
        return name;
    }
    public void OPPO主题导入(String path , Context context) {
        String PACKAGE_NAME;
        String preview_action;
        Intent intent = new Intent();
        int sdkVersion = android.os.Build.VERSION.SDK_INT;

        // Below API 28 (P), the older package and action are used; from 28 up, the newer ones. The
        // activity class name is the same in both cases.
        if (sdkVersion < android.os.Build.VERSION_CODES.P) {
            PACKAGE_NAME = "com.nearme.themespace";
            preview_action = "android.intent.action.OPPO_PREVIEW_THEME";
        } else {
            PACKAGE_NAME = "com.heytap.themestore";
            preview_action = "oppo.intent.action.OPPO_PREVIEW_THEME";
        }
        ComponentName componentName = new ComponentName(PACKAGE_NAME,"com.nearme.themespace.activities.ThemeDetailActivity");
        intent.setComponent(componentName);
        intent.setAction(preview_action);
        intent.putExtra("is_from_online", false);
        intent.putExtra("is_from_oaps", false);
        // The theme is passed as a plain path string, not a content URI, and no read grant is
        // added.
        intent.putExtra("oppo_preview_theme_path", path);//设定主题路径
        context.startActivity(intent);}
}
