/*
 * Mutable holder for one reward entry, pairing a reward id and int value with a brawler's image,
 * name and id, each stored as given.
 */
package com.galvebex.skincreator.ListUI;

public class Entidad_Reward_Box {
    String idReward;
    /**
     * Capitalised field name. The constructor assigns parameter valueReward to it without this.,
     * which works because the two names differ in case.
     */
    int ValueReward;
    String imageBrawler;
    String nameBrawler;
    /**
     * Kept as a String here, while ListProyectsSkins stores its brawler id as an int.
     */
    String idBrawler;

    public Entidad_Reward_Box(String idReward, int valueReward, String imageBrawler, String nameBrawler, String idBrawler) {
        this.idReward = idReward;
        ValueReward = valueReward;
        this.imageBrawler = imageBrawler;
        this.nameBrawler = nameBrawler;
        this.idBrawler = idBrawler;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
    }

    public String getNameBrawler() {
        return nameBrawler;
    }

    public void setNameBrawler(String nameBrawler) {
        this.nameBrawler = nameBrawler;
    }

    public String getIdReward() {
        return idReward;
    }

    public void setIdReward(String idReward) {
        this.idReward = idReward;
    }

    public int getValueReward() {
        return ValueReward;
    }

    public void setValueReward(int valueReward) {
        ValueReward = valueReward;
    }

    public String getImageBrawler() {
        return imageBrawler;
    }

    public void setImageBrawler(String imageBrawler) {
        this.imageBrawler = imageBrawler;
    }
}
