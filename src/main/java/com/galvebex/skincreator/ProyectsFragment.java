/*
 * Inflates the projects layout and reports the id "proyects" to MainActivity through
 * setLoadFragment; it keeps no other state and sets no listeners.
 */
package com.galvebex.skincreator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ProyectsFragment extends Fragment {

    String idFragment = "proyects";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_proyects, container, false);

        ((MainActivity) getActivity()).setLoadFragment(idFragment);

        return vista;
    }
}
