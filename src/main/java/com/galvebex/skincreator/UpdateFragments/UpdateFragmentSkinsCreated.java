/*
 * Declares three void callbacks, two taking one int and one taking none.
 */
package com.galvebex.skincreator.UpdateFragments;

public interface UpdateFragmentSkinsCreated {
    void UpdateBuySKin(int position);
    void UpdateData();
    void verfDeleteProyectUpdate(int idProyect);
}
