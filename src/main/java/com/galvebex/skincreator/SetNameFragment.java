/*
 * Collects a profile name. The text views get a 7-pixel stroke paint, and on OK the typed name is
 * checked, stored in MainActivity.loadItemsMain, and followed by a return to home and a name
 * refresh.
 */
package com.galvebex.skincreator;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class SetNameFragment extends Fragment {

    ImageView btn_ok;
    TextView txt_btn_ok_sh, fans_content_sh, txt_question_sh, txt_title_sh;
    EditText edit_text_set_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_set_name, container, false);

        btn_ok = vista.findViewById(R.id.btn_ok);
        txt_btn_ok_sh = vista.findViewById(R.id.txt_btn_ok_sh);
        fans_content_sh = vista.findViewById(R.id.fans_content_sh);
        txt_question_sh = vista.findViewById(R.id.txt_question_sh);
        txt_title_sh = vista.findViewById(R.id.txt_title_sh);
        edit_text_set_name = vista.findViewById(R.id.edit_text_set_name);

        txt_btn_ok_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_btn_ok_sh.getPaint().setStrokeWidth(7f);
        txt_question_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_question_sh.getPaint().setStrokeWidth(7f);
        fans_content_sh.getPaint().setStyle(Paint.Style.STROKE);
        fans_content_sh.getPaint().setStrokeWidth(7f);
        txt_title_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_title_sh.getPaint().setStrokeWidth(7f);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).sountBtnActive();
                // String.valueOf converts the EditText content to a plain String before its length
                // is checked.
                String name = String.valueOf(edit_text_set_name.getText());

                // The length counts characters as typed, spaces included, with no trimming: "A" is
                // rejected with a toast, while two spaces pass.
                if (name.length() >= 2) {

                    ((MainActivity) getActivity()).loadItemsMain.setNameFull(name);
                    ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome);
                    ((MainActivity) getActivity()).updateFullNameHome();

                } else {
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.invalid_name_profile_a), Toast.LENGTH_SHORT).show();
                }

            }
        });

        return vista;
    }
}
