/*
 * Mutable record of one skin project: ids, image and text strings, a cost currency and amount,
 * background strings and four boolean flags, with a getter and setter for each field. UIList
 * creates these in its preset catalog and looks them up by idSkin. That makes idSkin the field
 * that identifies an entry, while idBrawler can repeat across entries.
 */
package com.galvebex.skincreator.ListUI;

public class ListProyectsSkins {
    /**
     * Key matched by UIList.getProyectById, and each preset entry has a different value in the 900
     * to 905 range.
     */
    int idSkin;
    /**
     * Not unique, since two preset Bibi entries share 16000026.
     */
    int idBrawler;
    /**
     * UIList fills this with a drawable entry name from getResourceEntryName, not an int resource
     * id or a file path.
     */
    String imageFull;
    /**
     * Presets set this to the text "null", so a null check on it does not treat them as empty.
     */
    String imagePath;
    String idFragmentState;
    String nameSkin;
    String descriptionSkin;
    /**
     * Currency id such as "gems", matching the ids in UIList's price lists. costSkin holds the
     * amount in that currency, which is 90 for each preset.
     */
    String idCost;
    int costSkin;
    String imageBackground;
    String idImageBackground;
    /**
     * The four flags start false in every preset. UIList builds new objects on each call, so
     * setting a flag on a returned object is not seen by a later catalog call.
     */
    boolean setToBoxSimulator1;
    boolean setToBoxSimulator2;
    boolean statusUnlock;
    boolean statusBox;

    /**
     * Fifteen positional parameters with several Strings next to each other and four booleans next
     * to each other, so swapping two of them in a call still compiles. UIList passes them in
     * exactly this order.
     */
    public ListProyectsSkins(int idSkin, int idBrawler, String imageFull,
                             String imagePath, String idFragmentState, String nameSkin,
                             String descriptionSkin, String idCost, int costSkin,
                             String imageBackground, String idImageBackground, boolean setToBoxSimulator1, boolean setToBoxSimulator2, boolean statusUnlock, boolean statusBox) {
        this.idSkin = idSkin;
        this.idBrawler = idBrawler;
        this.imageFull = imageFull;
        this.imagePath = imagePath;
        this.idFragmentState = idFragmentState;
        this.nameSkin = nameSkin;
        this.descriptionSkin = descriptionSkin;
        this.idCost = idCost;
        this.costSkin = costSkin;
        this.imageBackground = imageBackground;
        this.idImageBackground = idImageBackground;
        this.setToBoxSimulator1 = setToBoxSimulator1;
        this.setToBoxSimulator2 = setToBoxSimulator2;
        this.statusUnlock = statusUnlock;
        this.statusBox = statusBox;
    }

    public boolean isStatusUnlock() {
        return statusUnlock;
    }

    public void setStatusUnlock(boolean statusUnlock) {
        this.statusUnlock = statusUnlock;
    }

    public boolean isStatusBox() {
        return statusBox;
    }

    public void setStatusBox(boolean statusBox) {
        this.statusBox = statusBox;
    }

    public int getIdSkin() {
        return idSkin;
    }

    public void setIdSkin(int idSkin) {
        this.idSkin = idSkin;
    }

    public int getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(int idBrawler) {
        this.idBrawler = idBrawler;
    }

    public String getImageFull() {
        return imageFull;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getIdFragmentState() {
        return idFragmentState;
    }

    public void setIdFragmentState(String idFragmentState) {
        this.idFragmentState = idFragmentState;
    }

    public String getNameSkin() {
        return nameSkin;
    }

    public void setNameSkin(String nameSkin) {
        this.nameSkin = nameSkin;
    }

    public String getDescriptionSkin() {
        return descriptionSkin;
    }

    public void setDescriptionSkin(String descriptionSkin) {
        this.descriptionSkin = descriptionSkin;
    }

    public String getIdCost() {
        return idCost;
    }

    public void setIdCost(String idCost) {
        this.idCost = idCost;
    }

    public int getCostSkin() {
        return costSkin;
    }

    public void setCostSkin(int costSkin) {
        this.costSkin = costSkin;
    }

    public String getImageBackground() {
        return imageBackground;
    }

    public void setImageBackground(String imageBackground) {
        this.imageBackground = imageBackground;
    }

    public String getIdImageBackground() {
        return idImageBackground;
    }

    public void setIdImageBackground(String idImageBackground) {
        this.idImageBackground = idImageBackground;
    }

    public boolean isSetToBoxSimulator1() {
        return setToBoxSimulator1;
    }

    public void setSetToBoxSimulator1(boolean setToBoxSimulator1) {
        this.setToBoxSimulator1 = setToBoxSimulator1;
    }

    public boolean isSetToBoxSimulator2() {
        return setToBoxSimulator2;
    }

    public void setSetToBoxSimulator2(boolean setToBoxSimulator2) {
        this.setToBoxSimulator2 = setToBoxSimulator2;
    }
}
