/*
 * Builds the home screen and sends every action to the hosting MainActivity, which this fragment
 * casts getActivity() to throughout. It does this in three parts: it inflates the home layout,
 * binds its views, and gives the views whose names end in Sh a 7-pixel stroke paint. Its buttons
 * either move to another screen through MainActivity.openNewFragment, or check and spend gems or
 * gold before opening the box screen. loadFragmentHome copies the profile name and image from
 * MainActivity.loadItemsMain into the views. It runs once when the view is created, and again
 * whenever MainActivity calls UpdateHome on the instance this fragment registers with it.
 */
package com.galvebex.skincreator;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvebex.skincreator.UpdateFragments.UpdateFragmentHome;

public class HomeFragment extends Fragment implements UpdateFragmentHome {

    /**
     * View references assigned in onCreateView; the profile name and image views are read again
     * later by loadFragmentHome.
     */
    RelativeLayout btnNormalBoxOpen, btnZombiBox, btnMegaBox, btnBigBox, btnIcons;
    TextView txtHomeBoxMegaSh, txtHomeBoxNormalSh, txtHomeBoxBigSh, txtHomeBoxZombiSh, txt_reward_mega_box_sh;
    TextView txt_btn_bg_framgent;
    LinearLayout btn_bg_fragment;
    LinearLayout btnBg, btnShop, btnAspects;
    RelativeLayout newShopVerf;
    TextView txtAspectsSh, txtBgSh, txtShopSh, txtNewShopSh;
    TextView nameFull, nameFullSh;
    ImageView btnCreateNewSkin, imageBrawlerProfileHome, imageFullNewSkin;
    TextView txtCreateSkinSh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // attaching here too would add it twice.
        View vista = inflater.inflate(R.layout.fragment_home, container, false);

        ((MainActivity) getActivity()).setUpdateFragmentHome(this);

        txt_btn_bg_framgent = vista.findViewById(R.id.txt_btn_bg_framgent);
        btn_bg_fragment = vista.findViewById(R.id.btn_bg_fragment);
        btnNormalBoxOpen = vista.findViewById(R.id.btnNormalBoxOpen);
        btnMegaBox = vista.findViewById(R.id.btnMegaBox);
        btnBigBox = vista.findViewById(R.id.btnBigBox);
        btnZombiBox = vista.findViewById(R.id.btnZombiBox);
        txtHomeBoxMegaSh = vista.findViewById(R.id.txtHomeBoxMegaSh);
        txtHomeBoxNormalSh = vista.findViewById(R.id.txtHomeBoxNormalSh);
        txtHomeBoxBigSh = vista.findViewById(R.id.txtHomeBoxBigSh);
        txtHomeBoxZombiSh = vista.findViewById(R.id.txtHomeBoxZombiSh);
        txt_reward_mega_box_sh = vista.findViewById(R.id.txt_reward_mega_box_sh);
        btnBg = vista.findViewById(R.id.btnBg);
        newShopVerf = vista.findViewById(R.id.newShopVerf);
        btnAspects = vista.findViewById(R.id.btnAspects);
        btnShop = vista.findViewById(R.id.btnShop);
        txtAspectsSh = vista.findViewById(R.id.txtAspectsSh);
        txtBgSh = vista.findViewById(R.id.txtBgSh);
        txtShopSh = vista.findViewById(R.id.txtShopSh);
        txtNewShopSh = vista.findViewById(R.id.txtNewShopSh);
        nameFull = vista.findViewById(R.id.nameFull);
        nameFullSh = vista.findViewById(R.id.nameFullSh);
        imageBrawlerProfileHome = vista.findViewById(R.id.imageBrawlerProfileHome);
        btnCreateNewSkin = vista.findViewById(R.id.btnCreateNewSkin);
        imageFullNewSkin = vista.findViewById(R.id.imageFullNewSkin);
        txtCreateSkinSh = vista.findViewById(R.id.txtCreateSkinSh);
        btnIcons = vista.findViewById(R.id.btnIcons);

        // STROKE makes the paint draw only the outline of each glyph, 7 pixels wide; each Sh view
        // below gets the same two settings.
        txt_btn_bg_framgent.getPaint().setStyle(Paint.Style.STROKE);
        txt_btn_bg_framgent.getPaint().setStrokeWidth(7f);
        txtHomeBoxMegaSh.getPaint().setStyle(Paint.Style.STROKE);
        txtHomeBoxMegaSh.getPaint().setStrokeWidth(7f);
        txtHomeBoxNormalSh.getPaint().setStyle(Paint.Style.STROKE);
        txtHomeBoxNormalSh.getPaint().setStrokeWidth(7f);
        txtHomeBoxBigSh.getPaint().setStyle(Paint.Style.STROKE);
        txtHomeBoxBigSh.getPaint().setStrokeWidth(7f);
        txtHomeBoxZombiSh.getPaint().setStyle(Paint.Style.STROKE);
        txtHomeBoxZombiSh.getPaint().setStrokeWidth(7f);
        txt_reward_mega_box_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_reward_mega_box_sh.getPaint().setStrokeWidth(7f);
        nameFullSh.getPaint().setStyle(Paint.Style.STROKE);
        nameFullSh.getPaint().setStrokeWidth(7f);
        txtBgSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBgSh.getPaint().setStrokeWidth(7f);
        txtAspectsSh.getPaint().setStyle(Paint.Style.STROKE);
        txtAspectsSh.getPaint().setStrokeWidth(7f);
        txtShopSh.getPaint().setStyle(Paint.Style.STROKE);
        txtShopSh.getPaint().setStrokeWidth(7f);
        txtNewShopSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNewShopSh.getPaint().setStrokeWidth(7f);
        txtCreateSkinSh.getPaint().setStyle(Paint.Style.STROKE);
        txtCreateSkinSh.getPaint().setStrokeWidth(7f);

        // Opens the fragment registered as "bg"; btnBg below opens a different one, "background",
        // so the two buttons are not duplicates.
        btn_bg_fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).openNewFragment("bg", ((MainActivity) getActivity()).FragmentBg);

            }
        });

        // The normal box costs nothing, so it opens the box screen with no balance check and
        // passes 1 as the first argument of UpdateOpenBoxGetReward.
        btnNormalBoxOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).positionFragmentCurrent = 0;
                ((MainActivity) getActivity()).openNewFragment("open_box", ((MainActivity) getActivity()).FragmentOpenBox);
                ((MainActivity) getActivity()).UpdateOpenBoxGetReward(1, 0, "null");
                ((MainActivity) getActivity()).SoundEffectNotBox();

            }
        });

        btnMegaBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).positionFragmentCurrent = 0;

                // Example: with 45 gems the check passes, 40 gems are deducted through
                // sendRewardGems with "reduce", and the box screen opens with type 3; with 39 gems
                // only the toast appears. SoundEffectNotBox plays in both branches.
                if (((MainActivity) getActivity()).loadItemsMain.getGemsNow() >= 40) {

                    ((MainActivity) getActivity()).sendRewardGems(40, "reduce");
                    ((MainActivity) getActivity()).openNewFragment("open_box", ((MainActivity) getActivity()).FragmentOpenBox);
                    ((MainActivity) getActivity()).UpdateOpenBoxGetReward(3, 0, "null");

                } else {
                    Toast.makeText(getContext(), "No gems", Toast.LENGTH_SHORT).show();
                }

                ((MainActivity) getActivity()).SoundEffectNotBox();
            }
        });

        btnBigBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).positionFragmentCurrent = 0;

                // Same pattern as the mega box, priced in gold: 350 or more deducts 350 and opens
                // type 2. For example, 349 gold only shows "No Gold".
                if (((MainActivity) getActivity()).loadItemsMain.getGoldNow() >= 350) {

                    ((MainActivity) getActivity()).sendRewardGold(350, "reduce");
                    ((MainActivity) getActivity()).openNewFragment("open_box", ((MainActivity) getActivity()).FragmentOpenBox);
                    ((MainActivity) getActivity()).UpdateOpenBoxGetReward(2, 0, "null");

                } else {

                    Toast.makeText(getContext(), "No Gold", Toast.LENGTH_SHORT).show();

                }

                ((MainActivity) getActivity()).SoundEffectNotBox();
            }
        });

        // This box opens no fragment and plays no sound here. It only tags the pending video
        // reward as "mega_box" through idBuyVideo and asks MainActivity to show the rewarded
        // video.
        btnZombiBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).positionFragmentCurrent = 0;
                ((MainActivity) getActivity()).idBuyVideo = "mega_box";
                ((MainActivity) getActivity()).showVideoReward();

            }
        });

        btnBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).openNewFragment("background", ((MainActivity) getActivity()).FragmentBackground);

            }
        });

        btnIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).openNewFragment("icons", ((MainActivity) getActivity()).FragmentIcon);

            }
        });

        btnShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).openNewFragment("shop", ((MainActivity) getActivity()).FragmentShop);

                // Hides the shop marker once the shop is opened. Nothing in this class shows it
                // again; only a new inflate of the layout restores its layout visibility.
                newShopVerf.setVisibility(View.GONE);

            }
        });

        btnAspects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).openNewFragment("aspects", ((MainActivity) getActivity()).FragmentAspects);

            }
        });

        btnCreateNewSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).sountBtnActive();

                // Skin creation needs the itemsBrawlers list to be loaded. With an empty list the
                // user gets an error toast and loadBrawler is started, so the brawler selection
                // opens only on a later tap.
                if (((MainActivity) getActivity()).itemsBrawlers.size() != 0) {
                    ((MainActivity) getActivity()).openNewFragment("brawler_selected", ((MainActivity) getActivity()).FragmentBrawlerSelected);
                } else {
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.message_error_load_brawler), Toast.LENGTH_SHORT).show();
                    ((MainActivity) getActivity()).loadBrawler();
                }

            }
        });

        // Called last so that every view field used by loadFragmentHome is already assigned.
        loadFragmentHome();

        return vista;
    }

    /**
     * Entry point MainActivity uses through the UpdateFragmentHome interface; it repeats the same
     * refresh done at creation.
     */
    @Override
    public void UpdateHome() {
        loadFragmentHome();
    }

    /**
     * Reads the name and image key from MainActivity.loadItemsMain each time, so the screen shows
     * whatever was stored last, for example by SetNameFragment or IconsFragment.
     */
    public void loadFragmentHome() {

        // The outlined view and the plain view always get the same text, so the two layers line
        // up.
        nameFullSh.setText(((MainActivity) getActivity()).loadItemsMain.getNameFull());
        nameFull.setText(((MainActivity) getActivity()).loadItemsMain.getNameFull());
        String urlImage = ((MainActivity) getActivity()).loadItemsMain.getUrlImage();
        // getBackground turns the stored image string into a drawable resource id, which is then
        // set on the profile image.
        imageBrawlerProfileHome.setImageResource(((MainActivity) getActivity()).getBackground(urlImage));

    }
}
