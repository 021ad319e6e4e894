package com.jaltato.x5.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * News of the stand-in server: the list of a category, filtered, sorted and paged, and one item.
 */
class NewsApi {

    NewsApi(final StubServer server) {
        server.route("GET", "api/news/list", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement element : server.db.getAsJsonArray("news")) {
                    JsonObject news = element.getAsJsonObject();
                    if (news.get("newsTypeCode").getAsString().equals(call.param("categoryId"))
                            && news.get("newsIsvalid").getAsString().equals(call.param("published"))) {
                        rows.add(news);
                    }
                }
                StubServer.sort(rows, call.param("orderBy"), call.param("desc"));
                JsonArray list = new JsonArray();
                for (JsonObject news : rows) {
                    list.add(StubServer.without(news, "newsContent"));
                }
                return StubServer.page(list, call.param("pageSize"), call.param("pageIndex"));
            }
        });
        server.route("GET", "api/news/detail", new StubServer.Route() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject news = server.find("news", "newsId", call.param("newsId"));
                if (news == null) {
                    throw StubServer.badRequest("新闻不存在");
                }
                return news;
            }
        });
    }
}
