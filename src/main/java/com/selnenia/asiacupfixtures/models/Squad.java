/*
 * Holds one player for a squad list, fixed at construction: a photo drawable id, the name, the
 * role shown beside it and a team name. The getters read back the photo, name and role.
 */
package com.selnenia.asiacupfixtures.models;

/**
 * One player of a squad: a photo drawable id, the name, the role and the team the player plays
 * for.
 */
public class Squad {

    private int image;
    private String name, role, team;

    public Squad(int image, String name, String role, String team) {
        this.image = image;
        this.name = name;
        this.role = role;
        this.team = team;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
