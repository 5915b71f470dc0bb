/*
 * Holds one brawler's id, name, rarity and two image names. The id, name and rarity are fixed at
 * construction, while the full and portrait image names can be replaced through their setters.
 */
package com.galvebex.skincreator.ListUI;

/**
 * One brawler of the bundled list; the two image fields hold drawable entry names, or "null" until LoadItemsUI fills them.
 */
public class ListBrawlersSkins {
    int idBrawler;
    String nameBrawler;
    int rarity;
    String imageFullBrawler;
    String imagePortraitBrawler;

    public ListBrawlersSkins(int idBrawler, String nameBrawler, int rarity, String imageFullBrawler, String imagePortraitBrawler) {
        this.idBrawler = idBrawler;
        this.nameBrawler = nameBrawler;
        this.rarity = rarity;
        this.imageFullBrawler = imageFullBrawler;
        this.imagePortraitBrawler = imagePortraitBrawler;
    }

    public int getIdBrawler() {
        return idBrawler;
    }

    public String getNameBrawler() {
        return nameBrawler;
    }

    /**
     * AdapterBrawlers maps the values 2 to 6 to rarity colours, and any other value is shown with
     * the common colour.
     */
    public int getRarity() {
        return rarity;
    }

    public String getImageFullBrawler() {
        return imageFullBrawler;
    }

    public void setImageFullBrawler(String imageFullBrawler) {
        this.imageFullBrawler = imageFullBrawler;
    }

    /**
     * AdapterBrawlers looks this name up as a drawable with getIdentifier, so it must be an entry
     * name, not a resource id.
     */
    public String getImagePortraitBrawler() {
        return imagePortraitBrawler;
    }

    public void setImagePortraitBrawler(String imagePortraitBrawler) {
        this.imagePortraitBrawler = imagePortraitBrawler;
    }
}
