/*
 * Holds one page of goods evaluations, with hasmore telling whether further pages exist. Each
 * evaluation has the author's avatar and name, the add time as a string, the text and a list of
 * image strings.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class CommentListBean {

    private List<EvaluategoodsBean> evaluategoods;
    private boolean hasmore;

    public List<EvaluategoodsBean> getEvaluategoods() {
        return evaluategoods;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public static class EvaluategoodsBean {

        private String member_avatar;
        private String geval_frommembername;
        private String geval_addtime;
        private String geval_content;
        /**
         * Several image strings per evaluation, unlike the single avatar string.
         */
        private List<String> geval_image;

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getGeval_frommembername() {
            return geval_frommembername;
        }

        public String getGeval_addtime() {
            return geval_addtime;
        }

        public String getGeval_content() {
            return geval_content;
        }

        public List<String> getGeval_image() {
            return geval_image;
        }
    }
}
