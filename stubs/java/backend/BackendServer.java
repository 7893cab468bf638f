/*
 * Stand-in for the app's backend (the hosts under API.basePre), which cannot be had here: a small
 * HTTP server on this machine (the JDK's com.sun.net.httpserver) that answers the endpoints the
 * app's jobs call, computing each answer from the request and the JSON data files in
 * stubs/backend/. Point Net at it with the system property Net.SERVER_PROPERTY.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class BackendServer {
    private final HttpServer server;
    private final Path dataDir;
    private final Map<String, Function<Map<String, String>, JSONObject>> endpoints = new HashMap<>();
    private final JSONArray ads;
    private final JSONArray indexPages;
    private final JSONArray liveContents;
    private final JSONArray videos;

    private BackendServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        ads = JSON.parseArray(read("ads.json"));
        indexPages = JSON.parseArray(read("index_pages.json"));
        liveContents = JSON.parseArray(read("live_contents.json"));
        videos = JSON.parseArray(read("videos.json"));
        endpoints.put("/mag/index/v2/index/config", params -> answer(true, "").fluentPut("data", JSON.parseObject(read("config.json"))));
        endpoints.put("/mag/operative/v1/ad/listNotEndByPlace", this::ads);
        endpoints.put("/mag/index/v2/index/pages", params -> page(indexPages, params));
        endpoints.put("/mag/livevideo/v2/video/liveContentList", this::liveContentList);
        endpoints.put("/mag/livevideo/v2/video/removeContent", this::removeContent);
        endpoints.put("/mag/livevideo/v1/Video/videoDetail", this::videoDetail);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Serves the data files in dataDir on a free port of this machine.
     */
    public static BackendServer start(Path dataDir) throws IOException {
        return new BackendServer(dataDir);
    }

    /**
     * The server's address, such as "http://127.0.0.1:40123".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The file's text from the data folder.
     */
    public String read(String name) {
        try {
            return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject ads(Map<String, String> params) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < ads.size(); i++) {
            if (ads.getJSONObject(i).getString("place").equals(params.get("place"))) {
                list.add(ads.getJSONObject(i));
            }
        }
        return answer(true, "").fluentPut("list", list);
    }

    /**
     * The live's posts (live_id), paged.
     */
    private JSONObject liveContentList(Map<String, String> params) {
        JSONArray ofLive = new JSONArray();
        for (int i = 0; i < liveContents.size(); i++) {
            if (liveContents.getJSONObject(i).getString("live_id").equals(params.get("live_id"))) {
                ofLive.add(liveContents.getJSONObject(i));
            }
        }
        return page(ofLive, params);
    }

    /**
     * Page p (from 1) of the items, step items a page.
     */
    private static JSONObject page(JSONArray items, Map<String, String> params) {
        int step = number(params.get("step"), 20);
        int from = Math.max(number(params.get("p"), 1) - 1, 0) * step;
        JSONArray list = new JSONArray();
        for (int i = from; i < items.size() && i < from + step; i++) {
            list.add(items.get(i));
        }
        return answer(true, "").fluentPut("list", list);
    }

    /**
     * The video content_id names, then the others of its album_id and info_cat_id where the
     * request gives them (all the others where it gives neither).
     */
    private JSONObject videoDetail(Map<String, String> params) {
        String contentId = params.getOrDefault("content_id", "");
        JSONArray list = new JSONArray();
        for (int i = 0; i < videos.size(); i++) {
            if (videos.getJSONObject(i).getString("video_content_id").equals(contentId)) {
                list.add(videos.getJSONObject(i));
            }
        }
        if (list.isEmpty()) {
            return answer(false, "视频不存在");
        }
        for (int i = 0; i < videos.size(); i++) {
            JSONObject video = videos.getJSONObject(i);
            if (!video.getString("video_content_id").equals(contentId)
                    && matches(params.get("album_id"), video.getString("album_id"))
                    && matches(params.get("info_cat_id"), video.getString("info_cat_id"))) {
                list.add(video);
            }
        }
        return answer(true, "").fluentPut("list", list);
    }

    /** An empty or missing filter lets every value through. */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /**
     * Removes the post with the id; fails when there is none.
     */
    private JSONObject removeContent(Map<String, String> params) {
        for (int i = 0; i < liveContents.size(); i++) {
            if (liveContents.getJSONObject(i).getString("id").equals(params.get("id"))) {
                liveContents.remove(i);
                return answer(true, "删除成功");
            }
        }
        return answer(false, "内容不存在");
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JSONObject answer(boolean success, String msg) {
        return new JSONObject().fluentPut("success", success).fluentPut("msg", msg);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, JSONObject> endpoint = endpoints.get(exchange.getRequestURI().getPath().replace("//", "/"));
        byte[] body;
        synchronized (this) {
            body = (endpoint == null ? answer(false, "no such endpoint") : endpoint.apply(params)).toJSONString()
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(endpoint == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
