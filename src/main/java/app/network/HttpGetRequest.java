package app.network;

import android.util.Log;

import http.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * One GET over HTTPS; params go into the query string and headers are added before connecting.
 */
public class HttpGetRequest {

    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * params must hold at least one entry, because the first entry is read before any hasNext()
     * check. Keys and values are appended as given, without encoding; a null value becomes empty,
     * so {a=1, b=null} gives "a=1&b=".
     */
    public final String buildUrl(String url, Map<String, String> params) {
        StringBuilder sbPostData = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        Map.Entry<String, String> mEntry = iterator.next();
        sbPostData.append(mEntry.getKey() + "=" + (mEntry.getValue() != null ? mEntry.getValue() : ""));

        while (iterator.hasNext()) {
            mEntry = iterator.next();
            sbPostData.append("&" + mEntry.getKey() + "=" + (mEntry.getValue() != null ? mEntry.getValue() : ""));
        }

        String postParams = sbPostData.toString();
        if (postParams.isEmpty()) {
            return url;
        }

        if (url.contains("?")) {
            // Url already has a query, append with a separator unless one is there
            if (!url.endsWith("&")) {
                url += "&";
            }
        } else {
            url += "?";
        }
        return url + postParams;
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection conn = null;
        InputStream in = null;

        try {
            String realUrl = buildUrl(url, params);
            // The full URL, query included, is logged only when verbose logging is on for this
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "GET Request URL: " + realUrl, null);
            }

            URL url = new URL(realUrl);
            // The cast requires an https URL; an http URL throws ClassCastException here.
            conn = (HttpsURLConnection) url.openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(10000 /* milliseconds */);
            conn.setRequestMethod("GET");

            // Setting our headers
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }

            conn.connect();

            // For 4xx and 5xx statuses, getInputStream throws IOException, so those reach the
            // caller as exceptions rather than as an HttpResponse.
            int statusCode = conn.getResponseCode();
            // Get Response
            in = conn.getInputStream();
            String response = null;
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                char[] buffer = new char[8 * 1024];
                StringBuilder out = new StringBuilder();
                int numRead = 0;
                while ((numRead = reader.read(buffer)) != -1) {
                    out.append(buffer, 0, numRead);
                }
                response = out.toString();
            }
            return new HttpResponse(statusCode, response);
        } finally {
            if (in != null) {
                in.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

}
