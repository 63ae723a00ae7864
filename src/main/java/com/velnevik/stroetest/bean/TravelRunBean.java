/*
 * Describes one member's run entry (nickname, avatar, id, ranking, add time and run time) plus an
 * index and a list of further entries of the nested RunBean type. The outer class repeats every
 * nested field and adds runIndex and the run list. All values pass through plain accessors
 * unchecked.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class TravelRunBean {

    private String member_nickname;
    private String member_avatar;
    private int runmember_id;
    /**
     * Ranking and index are separate ints, and nothing here links runRanking to runIndex or to a
     * position in the run list.
     */
    private int runRanking;
    private String addTime;
    private int run_time;
    private int runIndex;
    /**
     * Inside this class the name RunBean means the nested TravelRunBean.RunBean below, which hides
     * the package-level RunBean of the same name. That class holds member_points and runpoints
     * instead, so its instances do not fit this list.
     */
    private List<RunBean> run;

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public int getRunmember_id() {
        return runmember_id;
    }

    public void setRunmember_id(int runmember_id) {
        this.runmember_id = runmember_id;
    }

    public int getRunRanking() {
        return runRanking;
    }

    public void setRunRanking(int runRanking) {
        this.runRanking = runRanking;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getRun_time() {
        return run_time;
    }

    public void setRun_time(int run_time) {
        this.run_time = run_time;
    }

    public int getRunIndex() {
        return runIndex;
    }

    public void setRunIndex(int runIndex) {
        this.runIndex = runIndex;
    }

    public List<RunBean> getRun() {
        return run;
    }

    /**
     * The setter keeps the caller's list reference, so the list is shared, and it stays null until
     * set.
     */
    public void setRun(List<RunBean> run) {
        this.run = run;
    }

    /**
     * Nested entries have no runIndex and no list of their own, so the structure goes only one
     * level deep.
     */
    public static class RunBean {

        private int runRanking;
        private String addTime;
        private int run_time;
        private String member_nickname;
        private String member_avatar;
        private int runmember_id;

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public int getRunmember_id() {
            return runmember_id;
        }

        public void setRunmember_id(int runmember_id) {
            this.runmember_id = runmember_id;
        }

        public int getRunRanking() {
            return runRanking;
        }

        public void setRunRanking(int runRanking) {
            this.runRanking = runRanking;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getRun_time() {
            return run_time;
        }

        public void setRun_time(int run_time) {
            this.run_time = run_time;
        }

    }
}
