/*
 * Holds string constants shared across the app in the nested StaticString class. These are
 * SharedPreferences file names, keys for user fields, keys for passing values, and keys for cached
 * search terms.
 */
package com.elrelia.yzt.utils;

public class Static {

    public static class StaticString {

        // -------------------------------- SP封装数据存储

        public static final String SP_NAME_APP = "SP_NAME_APP";
        public static final String SP_NAME_USER = "SP_NAME_USER";

        /**
         * Each constant's value equals its own name, so the keys stay unique as long as the names
         * do.
         */
        public static final String SP_PHONE = "SP_PHONE";
        public static final String SP_NICKNAME = "SP_NICKNAME";
        public static final String SP_USERID = "SP_USERID";
        public static final String SP_USERTYPE = "SP_USERTYPE";
        public static final String SP_POLICEID = "SP_POLICEID";
        public static final String SP_POLICENAME = "SP_POLICENAME";
        public static final String SP_OPERATORCATEGORY = "SP_OPERATORCATEGORY";

        public static final String SP_REALNAME = "SP_REALNAME";

        // -------------------------------- 传递消息

        public static final String TRANSMIT_PHONE = "TRANSMIT_PHONE";
        public static final String TRANSMIT_STRING = "TRANSMIT_STRING";
        public static final String TRANSMIT_ARRAY = "TRANSMIT_ARRAY";
        public static final String TRANSMIT_ID = "TRANSMIT_ID";
        public static final String TRANSMIT_ENTITY = "TRANSMIT_ENTITY";

        // 搜索的缓存
        public static final String SP_SEARCH_NUM = "SP_SEARCH_NUM";
        public static final String SP_SEARCH_PHONE = "SP_SEARCH_PHONE";
        public static final String SP_SEARCH_NAME = "SP_SEARCH_NAME";

    }
}
