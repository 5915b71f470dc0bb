package com.galvebex.skincreator.ListUI;

/**
 * The skin sent to the box-simulator app as JSON; these field names are the message's keys.
 */
public class ListSetSkin {
    String idBrawler;
    String pathImage;
    String nameSkin;
    String costSkin;
    String idCost;
    String description;
    String idBackground;

    public ListSetSkin(String idBrawler, String pathImage, String nameSkin, String costSkin, String idCost, String description, String idBackground) {
        this.idBrawler = idBrawler;
        this.pathImage = pathImage;
        this.nameSkin = nameSkin;
        this.costSkin = costSkin;
        this.idCost = idCost;
        this.description = description;
        this.idBackground = idBackground;
    }
}
