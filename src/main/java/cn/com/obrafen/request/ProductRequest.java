/*
 * Fetches package (product) information and turns each element of the "product" array into a
 * ProductList.Product. Each product is appended to a single list that lives as long as the
 * request. Nothing is cached, since getCachePath returns null and saveCache does nothing.
 */
package cn.com.obrafen.request;

import cn.com.obrafen.model.ProductList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取套餐信息
 * 
 */
public class ProductRequest extends BaseApiTask {
    private ProductList productList = new ProductList();

    @Override
    protected void parseJson(JSONObject object) {
        try {
            // getJSONArray throws when "product" is absent, and the catch below then only logs it,
            // leaving the list empty.
            JSONArray array = object.getJSONArray("product");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                ProductList.Product pro = new ProductList.Product();
                pro.setName(obj.optString("name"));
                pro.setNum(obj.optString("num"));
                pro.setPid(obj.optString("pid"));
                pro.setPrice(obj.optString("price"));
                pro.setType(obj.optString("type"));
                pro.setUnit(obj.optString("unit"));
                // Calling parseJson again on the same instance appends to the list rather than
                // replacing it.
                productList.getPros().add(pro);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected String getCachePath() {
        return null;
    }

    @Override
    protected void saveCache(String text) {

    }

    @Override
    protected String getUrl() {
        return RequestUrls.getProductUrl();
    }

    public ProductList getProductList() {
        return productList;
    }

}
