/*
 * Wraps a MemberSigninInfoBean that carries a member's points, sign-in time and three sign-in day
 * counters, all exposed through plain getters and setters. Its fields match SiginBean.SigninInfo
 * one for one, yet the two are unrelated types, so moving data between them means copying each
 * field by hand.
 */
package com.velnevik.stroetest.bean;

public class SignBean {

    /**
     * Starts as null, so callers must set it before reading any counter through it.
     */
    private MemberSigninInfoBean member_signin_info;

    public MemberSigninInfoBean getMember_signin_info() {
        return member_signin_info;
    }

    public void setMember_signin_info(MemberSigninInfoBean member_signin_info) {
        this.member_signin_info = member_signin_info;
    }

    public static class MemberSigninInfoBean {

        /**
         * All five fields are ints that read as 0 until set, and the setters accept any value,
         * negatives included.
         */
        private int member_signin_days_cycle;
        private int member_signin_days_total;
        private int member_signin_days_series;
        private int member_points;
        private int member_signin_time;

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
