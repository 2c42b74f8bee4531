// Stand-in for the Baidu OCR SDK (recognition service not served here): the fields read from an ID
// card; a field that was not read is null.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private final Word name;
    private final Word address;
    private final Word idNumber;
    private final Word expiryDate;

    public IDCardResult(Word name, Word address, Word idNumber, Word expiryDate) {
        this.name = name;
        this.address = address;
        this.idNumber = idNumber;
        this.expiryDate = expiryDate;
    }

    public Word getName() {
        return name;
    }

    public Word getAddress() {
        return address;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
