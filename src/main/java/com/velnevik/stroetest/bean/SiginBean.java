/*
 * Wraps one SigninInfo object that holds a member's points, sign-in time and three day counters,
 * and the outer class only passes that object in and out. SignBean has the same shape, but the
 * nested types differ, so an instance of one cannot be used where the other is expected.
 */
package com.velnevik.stroetest.bean;

public class SiginBean {

    /**
     * Null until setMember_signin_info is called, so code reading the counters through it needs a
     * null check first.
     */
    private SigninInfo member_signin_info;

    public SigninInfo getMember_signin_info() {
        return member_signin_info;
    }

    public void setMember_signin_info(SigninInfo member_signin_info) {
        this.member_signin_info = member_signin_info;
    }

    public static class SigninInfo {

        private int member_points;
        private int member_signin_time;
        /**
         * The three day counters are independent ints, and nothing here ties cycle, total and
         * series together or bounds them.
         */
        private int member_signin_days_cycle;
        private int member_signin_days_total;
        private int member_signin_days_series;

        public int getMember_points() {
            return member_points;
        }

        public void setMember_points(int member_points) {
            this.member_points = member_points;
        }

        public int getMember_signin_time() {
            return member_signin_time;
        }

        public void setMember_signin_time(int member_signin_time) {
            this.member_signin_time = member_signin_time;
        }

        public int getMember_signin_days_cycle() {
            return member_signin_days_cycle;
        }

        public void setMember_signin_days_cycle(int member_signin_days_cycle) {
            this.member_signin_days_cycle = member_signin_days_cycle;
        }

        public int getMember_signin_days_total() {
            return member_signin_days_total;
        }

        public void setMember_signin_days_total(int member_signin_days_total) {
            this.member_signin_days_total = member_signin_days_total;
        }

        public int getMember_signin_days_series() {
            return member_signin_days_series;
        }

        public void setMember_signin_days_series(int member_signin_days_series) {
            this.member_signin_days_series = member_signin_days_series;
        }
    }
}
