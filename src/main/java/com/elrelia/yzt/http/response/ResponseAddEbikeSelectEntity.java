/*
 * Payload item for the add-bike form, holding three lists of choice strings for type, brand and
 * colour. The getters return the stored lists, and a list never set stays null.
 */
package com.elrelia.yzt.http.response;

import java.util.List;

/**
 * bindCarCls/getCatogory: choices for car type, brand and colour.
 */
public class ResponseAddEbikeSelectEntity extends BaseResponseEntity<ResponseAddEbikeSelectEntity.PayloadBean> {

    public static class PayloadBean {
        private List<String> carTypeList;
        private List<String> brandList;
        private List<String> colorList;

        public List<String> getCarTypeList() {
            return carTypeList;
        }

        public List<String> getBrandList() {
            return brandList;
        }

        public List<String> getColorList() {
            return colorList;
        }
    }
}
