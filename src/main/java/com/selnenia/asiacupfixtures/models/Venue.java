/*
 * Holds one stadium row, fixed at construction: an image drawable id, the city line, the stadium
 * name and the capacity as text. The getters read back the image, city and stadium name.
 */
package com.selnenia.asiacupfixtures.models;

/**
 * One stadium: an image drawable id, the city as the short name, the stadium's own name as the
 * full name, and its capacity.
 */
public class Venue {

    private int image;
    private String shortName, fullName, capacity;

    public Venue(int image, String shortName, String fullName, String capacity) {
        this.image = image;
        this.shortName = shortName;
        this.fullName = fullName;
        this.capacity = capacity;
    }

    public int getImage() {
        return image;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }
}
