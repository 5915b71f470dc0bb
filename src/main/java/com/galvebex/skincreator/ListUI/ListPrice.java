package com.galvebex.skincreator.ListUI;

/**
 * One price choice: the currency id, its label, its icon and the amount (0 in the list of types).
 */
public class ListPrice {
    String idType;
    String nameType;
    int imageResource;
    int priceValue;

    public ListPrice(String idType, String nameType, int imageResource, int priceValue) {
        this.idType = idType;
        this.nameType = nameType;
        this.imageResource = imageResource;
        this.priceValue = priceValue;
    }

    public String getIdType() {
        return idType;
    }

    public String getNameType() {
        return nameType;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getPriceValue() {
        return priceValue;
    }
}
