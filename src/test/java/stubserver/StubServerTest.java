package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixneren.android.iweekly.config.ApiConfig;
import com.ixneren.android.iweekly.net.ApiService;
import com.ixneren.android.iweekly.net.RetrofitApiKt;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The app's own ApiService (RetrofitApi on iweekly.server) against stubs/server. */
public class StubServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(ApiConfig.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ApiConfig.SERVER_PROPERTY);
        server.stop();
    }

    private static JsonObject call(Call<ResponseBody> call) throws Exception {
        try (ResponseBody body = call.execute().body()) {
            return JsonParser.parseString(body.string()).getAsJsonObject();
        }
    }

    private static List<String> ids(JsonObject answer) {
        List<String> ids = new ArrayList<>();
        JsonArray tags = answer.getAsJsonArray("articletag");
        if (tags.size() > 0) {
            for (com.google.gson.JsonElement a : tags.get(0).getAsJsonObject().getAsJsonArray("article")) {
                ids.add(a.getAsJsonObject().get("articleid").getAsString());
            }
        }
        return ids;
    }

    private static JsonObject page(ApiService api, String top) throws Exception {
        return call(api.getTagCatIndexShiYe("cat_news", "2", top, "", "", "0", "", ""));
    }

    @Test
    public void columnListColumnIndexAndPaging() throws Exception {
        ApiService api = RetrofitApiKt.getIweeklyUrlApiService();
        assertTrue(ApiConfig.INSTANCE.getTagUrl().startsWith(server.baseUrl()));

        JsonArray columns = call(api.getColumnTagData("2", "", "", "test")).getAsJsonArray("articletag");
        assertEquals(6, columns.size());
        JsonObject news = columns.get(0).getAsJsonObject();
        assertEquals("cat_news", news.get("tagname").getAsString());
        assertEquals("normal", news.get("columntype").getAsString());
        assertEquals("要闻", news.getAsJsonObject("phoneColumnProperty").get("cname").getAsString());

        // first page: the banner article plus pageSize (3) list articles; then by the last offset
        JsonObject first = page(api, "0");
        assertEquals(List.of("1001", "1002", "1003", "1004"), ids(first));
        JsonArray arts = first.getAsJsonArray("articletag").get(0).getAsJsonObject().getAsJsonArray("article");
        String last = arts.get(arts.size() - 1).getAsJsonObject().get("offset").getAsString();
        assertEquals(List.of("1005", "1006", "1007"), ids(page(api, last)));
        assertEquals(List.of(), ids(page(api, "7")));

        assertEquals(List.of("1007", "3003", "4003"), ids(call(api.searchTag("咖啡", "2"))));
        assertEquals(0, call(api.getTagCatIndexShiYe("cat_none", "2", "0", "", "", "0", "", ""))
                .getAsJsonArray("articletag").size());
    }
}
