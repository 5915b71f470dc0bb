package com.galvebex.skincreator.UpdateFragments;

public interface UpdateFragmentBg {
    /**
     * Nothing here limits position, so implementers must check its range themselves.
     */
    void UpdateBuyBgNew(int position);
}
