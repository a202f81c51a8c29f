/*
 * Only the nested item type is declared: each item holds three strings and a list of picture
 * entries, and each picture entry wraps one string.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

/**
 * Aircraft types of a flight experience: brand, model, introduction and pictures.
 */
public class ExpJiXingIntroModel {

    public static class ItemsBean {

        private String ty_pinpai;
        private String ty_xinghao;
        private String ty_jx_content;
        /**
         * May be null, having no default; check before iterating.
         */
        private List<ItemsTupBean> items_tup;

        public String getTy_pinpai() {
            return ty_pinpai;
        }

        public String getTy_xinghao() {
            return ty_xinghao;
        }

        public String getTy_jx_content() {
            return ty_jx_content;
        }

        public List<ItemsTupBean> getItems_tup() {
            return items_tup;
        }

        public static class ItemsTupBean {

            private String ty_jxtupan;

            public String getTy_jxtupan() {
                return ty_jxtupan;
            }
        }
    }
}
