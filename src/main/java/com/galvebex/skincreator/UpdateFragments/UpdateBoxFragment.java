package com.galvebex.skincreator.UpdateFragments;

/**
 * One call delivers statusOpenBox, val and idBrawlerGet together, so implementers never get partial updates.
 */
public interface UpdateBoxFragment {
    void UpdateData(int statusOpenBox, int val, String idBrawlerGet);
}
