package cn.com.obrafen.request;

import org.json.JSONObject;

/**
 * 返回目录树分类信息
 * 
 */
public class TreeCategoryRequest extends ConfigurableRequest {

    public TreeCategoryRequest(String tagName) {
        // Only the tag name is passed; the other three arguments stay empty.
        super("", tagName, "", "", RequestType.TREE_CAT);
        autoRefresh = false;
    }

    @Override
    protected void parseJson(JSONObject object) {
        parseList(object);
    }
}
