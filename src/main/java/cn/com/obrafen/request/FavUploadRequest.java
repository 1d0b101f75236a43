/*
 * Uploads a user's favourite articles as a form post to a URL built from the uid. The constructor
 * packs the uid, app id and articles into a FavList, serializes it to JSON and adds it as the
 * single "data" form parameter in the inherited params list. getPostParams hands that list back to
 * the base task.
 */
package cn.com.obrafen.request;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.FavList;
import cn.com.obrafen.model.Entry;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import android.util.Pair;

/**
 * 收藏上传
 * 
 */
public class FavUploadRequest extends BaseFormTask {

    private String url;

    public FavUploadRequest(String uid, int appid,
            List<ArticleItem> modelArticleItems) {
        url = RequestUrls.getFavUploadUrl(uid);
        FavList list = new FavList();
        list.setUid(uid);
        list.setAppid(appid);
        list.setArticle(modelArticleItems);
        this.params.add(new Pair<String, String>("data", toJson2(list)));

    }

    /**
     * 只序列化带 @Expose 注解的字段
     */
    private String toJson2(Entry obj) {
        // Gson skips every field not marked @Expose. If serialization throws, the stack trace is
        // printed and "data" is sent as an empty string.
        try {
            GsonBuilder gsonb = new GsonBuilder();
            gsonb.excludeFieldsWithoutExposeAnnotation();
            Gson gson = gsonb.create();
            return gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected ArrayList<Pair<String, String>> getPostParams() {
        return params;
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected String getBody() {
        return null;
    }

    @Override
    protected void onResponse(String url) {
    }

}
