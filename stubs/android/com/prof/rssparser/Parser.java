/*
 * Fetches the feed and reads its items, but keeps only each item's title and link, while the
 * library's articles also carry such fields as the description, publication date and image.
 */
package com.prof.rssparser;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Stand-in for the RSS Parser library's Parser (not served), with the members the app calls:
 * execute(url) fetches the feed off the main thread, reads its items and reports on the main
 * thread through the callback given to onFinish. When the system property "api.server" is set,
 * its scheme, host and port replace those of the feed URL, as for the app's API calls.
 */
public class Parser {

    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> list);

        void onError();
    }

    private OnTaskCompleted onComplete;

    public void onFinish(OnTaskCompleted onComplete) {
        this.onComplete = onComplete;
    }

    public void execute(final String url) {
        new Thread(() -> {
            ArrayList<Article> articles = null;
            try {
                articles = parse(serverUrl(url));
            } catch (Exception e) {
                articles = null;
            }
            final ArrayList<Article> result = articles;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onComplete == null) {
                    return;
                }
                if (result == null) {
                    onComplete.onError();
                } else {
                    onComplete.onTaskCompleted(result);
                }
            });
        }).start();
    }

    private static URL serverUrl(String url) throws Exception {
        URL feed = new URL(url);
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return feed;
        }
        URL override = new URL(server);
        return new URL(override.getProtocol(), override.getHost(), override.getPort(), feed.getFile());
    }

    private static ArrayList<Article> parse(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(in, null);
            ArrayList<Article> articles = new ArrayList<>();
            String title = null, link = null, tag = null;
            boolean inItem = false;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                    if ("item".equals(tag)) {
                        inItem = true;
                        title = null;
                        link = null;
                    }
                } else if (event == XmlPullParser.TEXT && inItem && tag != null) {
                    if ("title".equals(tag)) {
                        title = xml.getText();
                    } else if ("link".equals(tag)) {
                        link = xml.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("item".equals(xml.getName())) {
                        articles.add(new Article(title, link));
                        inItem = false;
                    }
                    tag = null;
                }
            }
            return articles;
        } finally {
            connection.disconnect();
        }
    }
}
