package com.galvebex.skincreator.UpdateFragments;

public interface UpdateFragmentBg {
    /**
     * Nothing here limits areamulti, so implementers must check its range themselves.
     */
    void UpdateBuyBgNew(int areamulti);
}
