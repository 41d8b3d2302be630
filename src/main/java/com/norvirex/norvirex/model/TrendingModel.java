package com.norvirex.norvirex.model;

import android.content.Intent;

/**
 * A trending shortcut of the search screen: its title, its type and the screen it opens (null
 * when the shortcut only searches).
 */
public class TrendingModel {
    private String title;
    private String type;
    private Intent intent;

    public TrendingModel() {
    }

    public TrendingModel(String title, String type, Intent intent) {
        this.title = title;
        this.type = type;
        this.intent = intent;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Intent getIntent() {
        return intent;
    }
}
