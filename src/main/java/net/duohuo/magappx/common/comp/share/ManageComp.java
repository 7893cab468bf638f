/*
 * Opens web admin pages for users, shows, punch cards, threads, info items and comments, plus
 * comment-privacy pages for shows and threads. Each method joins its ids into a fixed query string
 * by plain concatenation and hands the URL to UrlScheme.toUrl. manageWap instead builds the query
 * from every entry of a JSON object.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magappx.UrlScheme;

import java.util.Iterator;

public class ManageComp {

    public static void manageUser(Context context,String uid){
        String url= "https://app.portal.example//mag/circle/v1/adminCircle/wapManage?type=user&user_id="+uid;
        UrlScheme.toUrl(context, url);
    }

    public static void manageShow(Context context, String contentId){
        String url= "https://app.portal.example//mag/circle/v1/adminCircle/wapManage?type=show&content_id="+contentId;
        UrlScheme.toUrl(context, url);
    }


    public static void managePunchCard(Context context, String contentId){
        String url= "https://app.portal.example//mag/circle/v1/adminCircle/wapManage?type=punchCard&content_id="+contentId;
        UrlScheme.toUrl(context, url);
    }

    public static void manageThread(Context context, String tid){
        String url= "https://app.portal.example//mag/circle/v1/adminCircle/wapManage?type=thread&tid="+tid;
        UrlScheme.toUrl(context, url);
    }

    public static void manageInfo(Context context, String infoId){
        String url= "https://app.portal.example//mag/circle/v1/adminCircle/wapManage?type=info&info_id="+infoId;
        UrlScheme.toUrl(context, url);
    }

    /**
     * Each entry is appended as key=value&, so the URL ends with "&". For example {type:"user",
     * user_id:"7"} gives "...wapManage?type=user&user_id=7&", with entries in the JSON object's
     * key order. A null or empty param opens the bare path with no "?".
     */
    public static void manageWap(Context context, JSONObject param){
        StringBuilder url= new StringBuilder("https://app.portal.example//mag/circle/v1/adminCircle/wapManage");
        if(param!=null&&param.size()>0){
            url.append("?");
            Iterator<String> iterator = param.keySet().iterator();
            while (iterator.hasNext()){
                String key=iterator.next();
                url.append(key).append("=").append(param.get(key)).append("&");
            }
        }
        UrlScheme.toUrl(context, url.toString());
    }



    /**
     * Managing a comment needs both the content id and the comment id.
     */
    public static void manageComment(Context context, String contentId, String commentId){
        String url= "https://app.portal.example//mag/circle/v1/adminCircle/wapManage?type=comment&content_id="+contentId+"&comment_id="+commentId;
        UrlScheme.toUrl(context, url);
    }

    /**
     * Comment-privacy pages use a different endpoint from the admin pages, and the type parameter
     * tells show from thread.
     */
    public static void manageShowComment(Context context, String contentId){
        String url= "https://app.portal.example/mag/circle/v1/show/userCommentPrivacy?type=show&content_id="+contentId;
        UrlScheme.toUrl(context, url);
    }

    public static void manageThreadComment(Context context, String contentId){
        String url= "https://app.portal.example/mag/circle/v1/show/userCommentPrivacy?type=thread&content_id="+contentId;
        UrlScheme.toUrl(context, url);
    }
}
