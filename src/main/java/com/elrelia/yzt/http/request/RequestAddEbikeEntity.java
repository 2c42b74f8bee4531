/*
 * Carries the values for adding an e-bike record in 25 package-private String fields. The
 * constructor sets them once, and there are no accessors, so only code in the same package or
 * reflection can read them back.
 */
package com.elrelia.yzt.http.request;

public class RequestAddEbikeEntity {
    String name, address, idCard, validityOfIdCard, user, policeId, phone, hardwareNum, province, area,
            city, carType, brand, color, wheelNum, carrier, carNum, cinNo, batteryNum, motorNum, buyDate,
            frontOfCard, reverseOfCard, chipPic, licensePic;

    /**
     * Argument order differs from field order: name, address, idCard and validityOfIdCard come
     * last, after licensePic. Every parameter is a String, so passing them in field order still
     * compiles but puts each value in the wrong field.
     */
    public RequestAddEbikeEntity(String user, String policeId, String phone, String hardwareNum, String province,
                                 String area, String city, String carType, String brand,
                                 String color, String wheelNum, String carrier, String carNum,
                                 String cinNo, String batteryNum, String motorNum, String buyDate,
                                 String frontOfCard, String reverseOfCard, String chipPic, String licensePic,
                                 String name, String address, String idCard, String validityOfIdCard) {//投保人
        this.name = name;
        this.address = address;
        this.idCard = idCard;
        this.validityOfIdCard = validityOfIdCard;

        this.user = user;
        this.policeId = policeId;
        this.phone = phone;
        this.hardwareNum = hardwareNum;
        this.province = province;
        this.area = area;
        this.city = city;
        this.carType = carType;
        this.brand = brand;
        this.color = color;
        this.wheelNum = wheelNum;
        this.carrier = carrier;
        this.carNum = carNum;
        this.cinNo = cinNo;
        this.batteryNum = batteryNum;
        this.motorNum = motorNum;
        this.buyDate = buyDate;
        this.frontOfCard = frontOfCard;
        this.reverseOfCard = reverseOfCard;
        this.chipPic = chipPic;
        this.licensePic = licensePic;
    }
}
