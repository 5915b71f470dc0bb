/*
 * Mutable holder for one state record. It combines a name, two image strings, int totals for gold
 * and gems, two sound flags, a list of ListProyectsSkins and a list of ListAspectsLock, plus
 * pbSkinGet and update1. The constructor and setters store exactly what they receive without
 * checks, so nulls and negative totals are kept as given.
 */
package com.galvebex.skincreator.ListUI;

import java.util.ArrayList;

public class ListMain {
    String nameFull;
    String imageUrl;
    String imageBackground;
    int idProyects;
    /**
     * Plain int with no bounds, so arithmetic on it elsewhere can overflow past Integer.MAX_VALUE
     * without any guard here.
     */
    int goldProfile;
    int gemsProfile;
    /**
     * sound and musicSfx are independent flags, and nothing here ties one to the other.
     */
    boolean sound;
    boolean musicSfx;
    /**
     * The constructor and setter keep the caller's list reference, and the getter returns that
     * same object. Adding to the returned list therefore changes this record and any other holder
     * of the list.
     */
    ArrayList<ListProyectsSkins> itemsProyects;
    /**
     * Shared by reference in the same way as itemsProyects.
     */
    ArrayList<ListAspectsLock> itemsUpload;
    int pbSkinGet;
    boolean update1;

    public ListMain(String nameFull, String imageUrl, String imageBackground, int idProyects, int goldProfile, int gemsProfile, boolean sound, boolean musicSfx, ArrayList<ListProyectsSkins> itemsProyects, ArrayList<ListAspectsLock> itemsUpload, int pbSkinGet, boolean update1) {
        this.nameFull = nameFull;
        this.imageUrl = imageUrl;
        this.imageBackground = imageBackground;
        this.idProyects = idProyects;
        this.goldProfile = goldProfile;
        this.gemsProfile = gemsProfile;
        this.sound = sound;
        this.musicSfx = musicSfx;
        this.itemsProyects = itemsProyects;
        this.itemsUpload = itemsUpload;
        this.pbSkinGet = pbSkinGet;
        this.update1 = update1;
    }

    public boolean isUpdate1() {
        return update1;
    }

    public void setUpdate1(boolean update1) {
        this.update1 = update1;
    }

    public int getPbSkinGet() {
        return pbSkinGet;
    }

    public void setPbSkinGet(int pbSkinGet) {
        this.pbSkinGet = pbSkinGet;
    }

    public String getNameFull() {
        return nameFull;
    }

    public void setNameFull(String nameFull) {
        this.nameFull = nameFull;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageBackground() {
        return imageBackground;
    }

    public void setImageBackground(String imageBackground) {
        this.imageBackground = imageBackground;
    }

    public int getIdProyects() {
        return idProyects;
    }

    public void setIdProyects(int idProyects) {
        this.idProyects = idProyects;
    }

    public int getGoldProfile() {
        return goldProfile;
    }

    public void setGoldProfile(int goldProfile) {
        this.goldProfile = goldProfile;
    }

    public int getGemsProfile() {
        return gemsProfile;
    }

    public void setGemsProfile(int gemsProfile) {
        this.gemsProfile = gemsProfile;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isMusicSfx() {
        return musicSfx;
    }

    public void setMusicSfx(boolean musicSfx) {
        this.musicSfx = musicSfx;
    }

    public ArrayList<ListProyectsSkins> getItemsProyects() {
        return itemsProyects;
    }

    public void setItemsProyects(ArrayList<ListProyectsSkins> itemsProyects) {
        this.itemsProyects = itemsProyects;
    }

    public ArrayList<ListAspectsLock> getItemsUpload() {
        return itemsUpload;
    }

    public void setItemsUpload(ArrayList<ListAspectsLock> itemsUpload) {
        this.itemsUpload = itemsUpload;
    }
}
