/*
 * Setters collect a URL, ordered parameters, a cache policy and a loading view; get or post then
 * builds an OkHttp request, shows the loading state on the calling thread and runs the call on a
 * shared pool. The answer is parsed and turned into the Task's value on the worker thread, while
 * onResult, onError and hiding the loading state are posted to the main thread. Stored answers
 * live in the cache directory's "net" folder, one file per URL and parameter set, so Ioc must hold
 * the application context before any request.
 */
package net.duohuo.core.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.web.SimpleCookieJar;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request to one URL: its parameters go into the query of a GET and the form body of a POST, and
 * the JSON answer reaches a Task. The system property "magapp.server" (such as
 * "http://127.0.0.1:8080") sends every request to that scheme, host and port instead.
 */
public class Net {
    public static final String SERVER_PROPERTY = "magapp.server";

    /**
     * A cached pool runs each request on its own thread and reuses idle threads.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * After a request starts, every Task callback and every Loading change goes through this
     * handler, so they run on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;
    /**
     * This is the application context the client was built for, and a different one in Ioc makes
     * client() build a new client.
     */
    private static Context clientContext;

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private CachePolicy cachePolicy = CachePolicy.POLICY_NOCACHE;
    private boolean showProgress = true;
    private Loading loading;

    public static Net url(String url) {
        Net net = new Net();
        net.url = url;
        return net;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Whether the loading state set by loadView or loadingView shows during requests.
     */
    public void showProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void param(String name, Object value) {
        // A null value is sent as an empty string, and a repeated name replaces the earlier value
        // while keeping its place in the order.
        params.put(name, value == null ? "" : String.valueOf(value));
    }

    public CachePolicy cachePolicy() {
        return cachePolicy;
    }

    public void cache(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public void cache() {
        cache(CachePolicy.POLICY_CACHE_AND_NET);
    }

    /**
     * The view is hidden while a request runs.
     */
    public Loading loadView(View view) {
        loading = new Loading(view, false);
        return loading;
    }

    /**
     * The view is shown while a request runs.
     */
    public Loading loadingView(View view) {
        loading = new Loading(view, true);
        return loading;
    }

    public <T> void get(Task<T> task) {
        request(false, task);
    }

    public <T> void post(Task<T> task) {
        request(true, task);
    }

    private <T> void request(boolean post, final Task<T> task) {
        final Request request = buildRequest(post);
        // The name comes from StrUtil.md5 over the URL and the map's text, such as "u?{a=1, b=2}",
        // so the same URL with the same parameters in the same order shares one file for GET and
        // POST alike.
        final File stored = new File(new File(Ioc.getApplicationContext().getCacheDir(), "net"),
                StrUtil.md5(url + "?" + params));
        // Policy and loading are captured now, so setter calls made after get or post do not
        // affect a request already started.
        final CachePolicy policy = cachePolicy;
        final Loading shownLoading = showProgress ? loading : null;
        if (shownLoading != null) {
            shownLoading.show();
        }
        final OkHttpClient okHttpClient = client();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // With POLICY_CACHE_AND_NET the stored answer is delivered first, marked as cached
                // and without hiding the loading view, which stays until the network answer or the
                // failure arrives.
                if (policy == CachePolicy.POLICY_CACHE_AND_NET && stored.exists()) {
                    deliver(task, read(stored), true, null);
                }
                try (Response response = okHttpClient.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    Result result = new Result(body);
                    // Only an answer whose "success" is true is stored; a body that is not a JSON
                    // object throws in Result and ends as a failure.
                    if (policy != CachePolicy.POLICY_NOCACHE && result.success()) {
                        stored.getParentFile().mkdirs();
                        Files.write(stored.toPath(), body.getBytes(StandardCharsets.UTF_8));
                    }
                    deliver(task, body, false, shownLoading);
                } catch (Exception e) {
                    // the stored answer, then the failure, which ends the request
                    if (policy == CachePolicy.POLICY_ON_NET_ERROR && stored.exists()) {
                        // With POLICY_ON_NET_ERROR the stored answer reaches onResult, and onError
                        // still follows it.
                        deliver(task, read(stored), true, null);
                    }
                    fail(task, shownLoading);
                }
            }
        });
    }

    private <T> void deliver(final Task<T> task, String body, boolean fromCache, final Loading shownLoading) {
        final T value;
        try {
            // buildResult runs here on the worker thread, and any parse or buildResult error turns
            // this delivery into onError.
            Result result = new Result(body);
            result.cache = fromCache;
            value = task.buildResult(result);
        } catch (Exception e) {
            fail(task, shownLoading);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (shownLoading != null) {
                    shownLoading.hide();
                }
                task.onResult(value);
            }
        });
    }

    private void fail(final Task<?> task, final Loading shownLoading) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (shownLoading != null) {
                    shownLoading.hide();
                }
                task.onError();
            }
        });
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreadable file gives "", which Result rejects, so deliver reports onError.
            return "";
        }
    }

    private Request buildRequest(boolean post) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            // Only scheme, host and port come from the property; the path and query of url are
            // kept.
            urlBuilder.scheme(target.scheme()).host(target.host()).port(target.port());
        }
        Request.Builder builder = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        } else {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // setQueryParameter replaces any parameter of the same name already in the URL's
                // query.
                urlBuilder.setQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.url(urlBuilder.build()).build();
    }

    /**
     * One client per application, with the app's cookie jar and user agent.
     */
    private static synchronized OkHttpClient client() {
        // A new client is built when none exists or when Ioc holds another application context,
        // for example after initApplication with a new one.
        if (client == null || clientContext != Ioc.getApplicationContext()) {
            clientContext = Ioc.getApplicationContext();
            client = new OkHttpClient.Builder().cookieJar(new SimpleCookieJar()).addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Every request carries the User-Agent from API.getUserAgent(null), and header
                    // replaces any value set earlier.
                    return chain.proceed(chain.request().newBuilder().header("User-Agent", API.getUserAgent(null)).build());
                }
            }).build();
        }
        return client;
    }
}
