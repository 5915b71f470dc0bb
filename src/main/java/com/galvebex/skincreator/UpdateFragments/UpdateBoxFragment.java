package com.galvebex.skincreator.UpdateFragments;

/**
 * One call delivers id, skin and skinName together, so implementers never get partial updates.
 */
public interface UpdateBoxFragment {
    void UpdateData(int id, int skin, String skinName);
}
