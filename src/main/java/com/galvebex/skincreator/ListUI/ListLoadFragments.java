/*
 * Pairs a fragment id, set only by the constructor, with a boolean flag that alone has a setter,
 * so an entry keeps its id while its state changes.
 */
package com.galvebex.skincreator.ListUI;

/**
 * Whether the fragment with this id has been created (verfLoad).
 */
public class ListLoadFragments {
    String idFragment;
    boolean verfLoad;

    public ListLoadFragments(String idFragment, boolean verfLoad) {
        this.idFragment = idFragment;
        this.verfLoad = verfLoad;
    }

    public String getIdFragment() {
        return idFragment;
    }

    public boolean isVerfLoad() {
        return verfLoad;
    }

    public void setVerfLoad(boolean verfLoad) {
        this.verfLoad = verfLoad;
    }
}
