/*
 * Holds one unlockable item as passed to its constructor, and AdapterItemsLock reads the picture,
 * lock state, cost id and amount from it. Every field is fixed after construction except
 * statusUnlock, which setStatusUnlock can change.
 */
package com.galvebex.skincreator.ListUI;

/**
 * One unlockable item ("Aspect", "bg", "skin", "icon" or "brawler"): imageStr is a drawable entry name, or the Base64 picture of a gallery aspect (statusGalery).
 */
public class ListAspectsLock {
    int idAspect;
    String nameAspect;
    int imageAspect;
    String imageStr;
    String idCost;
    int costAspect;
    boolean statusUnlock;
    boolean statusGalery;

    public ListAspectsLock(int idAspect, String nameAspect, int imageAspect, String imageStr, String idCost, int costAspect, boolean statusUnlock, boolean statusGalery) {
        this.idAspect = idAspect;
        this.nameAspect = nameAspect;
        this.imageAspect = imageAspect;
        this.imageStr = imageStr;
        this.idCost = idCost;
        this.costAspect = costAspect;
        this.statusUnlock = statusUnlock;
        this.statusGalery = statusGalery;
    }

    public int getIdAspect() {
        return idAspect;
    }

    public String getNameAspect() {
        return nameAspect;
    }

    public String getImageStr() {
        return imageStr;
    }

    /**
     * getTextCost compares this case-insensitively with "video" to pick the VIDEO label.
     */
    public String getIdCost() {
        return idCost;
    }

    public int getCostAspect() {
        return costAspect;
    }

    public boolean isStatusUnlock() {
        return statusUnlock;
    }

    /**
     * Setting the flag redraws nothing by itself; a list that shows the item reflects the change
     * on its next bind.
     */
    public void setStatusUnlock(boolean statusUnlock) {
        this.statusUnlock = statusUnlock;
    }

    public boolean isStatusGalery() {
        return statusGalery;
    }
}
