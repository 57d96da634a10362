package com.prof.rssparser;

/**
 * Stand-in for the RSS Parser library's Article (not served): one feed item. The app only passes
 * lists of them around, so it carries the item's title and link and no accessors.
 */
public class Article {

    final String title;
    final String link;

    Article(String title, String link) {
        this.title = title;
        this.link = link;
    }
}
