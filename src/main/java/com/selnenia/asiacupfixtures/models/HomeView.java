/*
 * Pairs a menu icon drawable id with its title, fixed by the constructor and handed to MainAdapter
 * by MainActivity.getData.
 */
package com.selnenia.asiacupfixtures.models;

/**
 * One row of the home menu: an icon drawable id and its title.
 */
public class HomeView {

    private int icon;
    private String title;

    public HomeView(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
