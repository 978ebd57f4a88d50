/*
 * Holds one row of the teams list, fixed at construction: a flag drawable id, the team name and
 * the group label. The getters return these values as given, with no check on the label.
 */
package com.selnenia.asiacupfixtures.models;

/**
 * One team row: a flag drawable id, the team's name and its group ("Group A", "Group B" or
 * "Qualifier").
 */
public class Team {

    private int flag;
    private String teamName, groupName;

    public Team(int flag, String teamName, String groupName) {
        this.flag = flag;
        this.teamName = teamName;
        this.groupName = groupName;
    }

    public int getFlag() {
        return flag;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getGroupName() {
        return groupName;
    }
}
