/*
 * Holds a member's point balance together with a list of point log entries. Callers fill both
 * through setters and read them through getters, and nothing here creates either object, so each
 * reads as null until it is set.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class PointsDataBean {

    private PointsBean points;
    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through getPointslog.
     */
    private List<PointslogBean> pointslog;

    public PointsBean getPoints() {
        return points;
    }

    public void setPoints(PointsBean points) {
        this.points = points;
    }

    public List<PointslogBean> getPointslog() {
        return pointslog;
    }

    public void setPointslog(List<PointslogBean> pointslog) {
        this.pointslog = pointslog;
    }

    public static class PointsBean {

        private int member_points;

        public int getMember_points() {
            return member_points;
        }

        public void setMember_points(int member_points) {
            this.member_points = member_points;
        }
    }

    public static class PointslogBean {

        private String pl_addtime;
        private String pl_desc;
        /**
         * Each log entry carries its amount twice, as text in pl_points and as an int in
         * pl_points_value, and nothing here keeps the two in step.
         */
        private String pl_points;
        private int pl_points_value;

        public int getPl_points_value() {
            return pl_points_value;
        }

        public void setPl_points_value(int pl_points_value) {
            this.pl_points_value = pl_points_value;
        }

        public String getPl_addtime() {
            return pl_addtime;
        }

        public void setPl_addtime(String pl_addtime) {
            this.pl_addtime = pl_addtime;
        }

        public String getPl_desc() {
            return pl_desc;
        }

        public void setPl_desc(String pl_desc) {
            this.pl_desc = pl_desc;
        }

        public String getPl_points() {
            return pl_points;
        }

        public void setPl_points(String pl_points) {
            this.pl_points = pl_points;
        }
    }
}
