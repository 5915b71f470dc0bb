/*
 * Runs the reward-box opening screen. The activity drives it through UpdateData, which
 * onCreateView makes possible by registering this fragment with MainActivity. Statuses 1–4 build
 * itemsReward (a random gold amount, plus a new-skin entry when the skin draw hits) and drop a box
 * image in; 5 and 6 show a gold or gems amount at once; 8 reveals a given skin. Each debounced tap
 * then moves stateBoxValue one step through itemsReward, granting the reward through MainActivity
 * and switching the background. When the list runs out, CloseOpenBoxFragment either replays the
 * box or navigates away.
 */
package com.galvebex.skincreator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvebex.skincreator.ListUI.Entidad_Reward_Box;
import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.UpdateFragments.UpdateBoxFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class OpenBoxFragment extends Fragment implements UpdateBoxFragment {

    View view;
    String idFragment = "open_box";

    LinearLayout LinearOpenBoxNormal, LinearOpenMegaBox, LinearOpenBoxGold, LinearOpenBoxBig;
    TextView txtNumberRewardGold, txtNumberRewardGoldSh, txtNewBrawlerTitle, txtNewBrawlerTitleSh, rolNewBrawler, rolNewBrawlerSh, NameNewBrawler, NameNewBrawlerSh, rarityNewBrawler, rarityNewBrawlerSh, txtNumberArtRest, txtNumberArtRestSh, txtArtRestSh, goldOrGemasTxt, descriptionNewBrawler, descriptionNewBrawlerSh;
    LinearLayout LinearArticleRest, LinearTxtNewBrawler;
    ImageView imageBoxNormal, newBrawlerGetImage, imageGoldOrGems;
    View backgroundBoxOpen, backgroundGold, backgroundGems, backgroundNewBrawler, backgroundBrawlerOldNew, stateRarityNewBrawler;

    RelativeLayout RelativeBlinkEffect, LinearNewBrawler, LinearOpenBoxAllbtn;

    /**
     * stateBoxValue is the index in itemsReward that the next accepted tap will show.
     * statePointsReward is 1 while the 450 ms tap debounce window is open and 0 otherwise.
     */
    int stateBoxValue = 0, statePointsReward = 0;
    /**
     * True until the first tap after a box opens, and set back to true by CloseOpenBoxFragment, so
     * the first tap of each box is delayed by 450 ms.
     */
    boolean StateFrist = true;

    boolean VerificationFristActive = true;
    /**
     * Counts the rewards already shown in the current box; StateClicksListeners subtracts it from
     * the list size to get the remaining counter.
     */
    int NumberRest = 0;
    AnimationDrawable newBrawlerAnimation, blinkEffectAnimationDrawable;

    /**
     * Rebuilt by enterBox and appended to by getIdBrawlerRandom. It stays null until the first
     * enterBox, and ClickListenerActive treats that as an empty list.
     */
    ArrayList<Entidad_Reward_Box> itemsReward;

    /**
     * Passed to ChangeBackgroundAll when the skin reveal finishes; starNewSkin sets it to "3".
     */
    String rarityBrawlerFind = "2";
    /**
     * rarePStar is the number the random skin draw must hit, so the chance is 1 in pbSkin.
     * statusBoxGet keeps the last status given to UpdateData, for the tap listener and for
     * replays.
     */
    int rarePStar = 1, statusBoxGet = 1;

    //Load
    boolean fristActive = true;

    public OpenBoxFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout, binds every view, registers this fragment with MainActivity as the
     * receiver of UpdateData calls, and attaches the single full-screen tap listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_open_box, container, false);

        backgroundBoxOpen = view.findViewById(R.id.backgroundBoxOpen);
        backgroundGold = view.findViewById(R.id.backgroundGold);
        backgroundGems = view.findViewById(R.id.backgroundGems);
        backgroundNewBrawler = view.findViewById(R.id.backgroundNewBrawler);
        backgroundBrawlerOldNew = view.findViewById(R.id.backgroundBrawlerOldNew);
        RelativeBlinkEffect = view.findViewById(R.id.RelativeBlinkEffect);

        //Gold or Gems
        goldOrGemasTxt = view.findViewById(R.id.goldOrGemasTxt);
        imageGoldOrGems = view.findViewById(R.id.imageGoldOrGems);

        //New Brawler
        LinearTxtNewBrawler = view.findViewById(R.id.LinearTxtNewBrawler);
        stateRarityNewBrawler = view.findViewById(R.id.stateRarityNewBrawler);
        txtNewBrawlerTitleSh = view.findViewById(R.id.txtNewBrawlerTitleSh);
        rarityNewBrawlerSh = view.findViewById(R.id.rarityNewBrawlerSh);
        rarityNewBrawler = view.findViewById(R.id.rarityNewBrawler);
        txtNewBrawlerTitle = view.findViewById(R.id.txtNewBrawlerTitle);
        NameNewBrawlerSh = view.findViewById(R.id.NameNewBrawlerSh);
        NameNewBrawler = view.findViewById(R.id.NameNewBrawler);
        rolNewBrawlerSh = view.findViewById(R.id.rolNewBrawlerSh);
        rolNewBrawler = view.findViewById(R.id.rolNewBrawler);
        descriptionNewBrawlerSh = view.findViewById(R.id.descriptionNewBrawlerSh);
        descriptionNewBrawler = view.findViewById(R.id.descriptionNewBrawler);

        LinearNewBrawler = view.findViewById(R.id.LinearNewBrawler);
        newBrawlerGetImage = view.findViewById(R.id.newBrawlerGetImage);

        //Text
        LinearOpenBoxAllbtn = view.findViewById(R.id.LinearOpenBoxAllbtn);
        LinearOpenBoxNormal = view.findViewById(R.id.LinearOpenBoxNormal);
        LinearOpenMegaBox = view.findViewById(R.id.LinearOpenMegaBox);
        LinearOpenBoxBig = view.findViewById(R.id.LinearOpenBoxBig);
        LinearOpenBoxGold = view.findViewById(R.id.LinearOpenBoxGold);
        LinearArticleRest = view.findViewById(R.id.LinearArticleRest);
        txtNumberRewardGoldSh = view.findViewById(R.id.txtNumberRewardGoldSh);
        txtNumberRewardGold = view.findViewById(R.id.txtNumberRewardGold);
        txtArtRestSh = view.findViewById(R.id.txtArtRestSh);
        txtNumberArtRest = view.findViewById(R.id.txtNumberArtRest);
        txtNumberArtRestSh = view.findViewById(R.id.txtNumberArtRestSh);

        //ImageView
        imageBoxNormal = view.findViewById(R.id.imageBoxNormal);

        //Send NewFragment
        ((MainActivity) getActivity()).setSentUpdateFragmentOpenBox(this);

        //Sh
        rarityNewBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        rarityNewBrawlerSh.getPaint().setStrokeWidth(6);
        rolNewBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        rolNewBrawlerSh.getPaint().setStrokeWidth(8);
        descriptionNewBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        descriptionNewBrawlerSh.getPaint().setStrokeWidth(6);
        txtNewBrawlerTitleSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNewBrawlerTitleSh.getPaint().setStrokeWidth(8);
        NameNewBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        NameNewBrawlerSh.getPaint().setStrokeWidth(9);
        txtNumberRewardGoldSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNumberRewardGoldSh.getPaint().setStrokeWidth(7);
        txtArtRestSh.getPaint().setStyle(Paint.Style.STROKE);
        txtArtRestSh.getPaint().setStrokeWidth(7);
        txtNumberArtRestSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNumberArtRestSh.getPaint().setStrokeWidth(7);

        //Listenenr
        LinearOpenBoxAllbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses 5–8 never step through a reward list, so any tap simply closes the
                // screen.
                if (statusBoxGet == 5 || statusBoxGet == 6 || statusBoxGet == 7 || statusBoxGet == 8) {
                    CloseOpenBoxFragment();
                    return;
                }
                // The first tap of a box waits 450 ms before advancing; later taps advance at
                // once. Both paths pass through the VerificationState debounce, and a
                // NullPointerException raised while advancing is ignored.
                if (StateFrist) {
                    new CountDownTimer(450, 450) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            StateFrist = false;
                            if (VerificationState()) {
                                try {
                                    ClickListenerActive();
                                } catch (NullPointerException ex) {
                                }
                            }
                        }
                    }.start();
                } else {
                    if (VerificationState()) {
                        try {
                            ClickListenerActive();
                        } catch (NullPointerException ex) {
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * Hides all five backgrounds and then shows only the one picked by idBackground. The ids used
     * are 1 (box), 2 (gold), 3 (gems), 6 (new skin) and 8 (skin reveal); any other value leaves
     * all of them hidden.
     */
    public void openBackground(int idBackground) {
        backgroundBoxOpen.setVisibility(View.GONE);
        backgroundGold.setVisibility(View.GONE);
        backgroundGems.setVisibility(View.GONE);
        backgroundNewBrawler.setVisibility(View.GONE);
        backgroundBrawlerOldNew.setVisibility(View.GONE);
        switch (idBackground) {
            case 1:
                backgroundBoxOpen.setVisibility(View.VISIBLE);
                break;
            case 2:
                backgroundGold.setVisibility(View.VISIBLE);
                break;
            case 3:
                backgroundGems.setVisibility(View.VISIBLE);
                break;
            case 6:
                // On API 25 and later the frame animation is set and started. Older devices get a
                // single static frame, which leaves newBrawlerAnimation null;
                // StarAnimationNewBrawler catches the resulting NullPointerException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    backgroundNewBrawler.setBackgroundResource(R.drawable.anim_new_brawler_real);
                    newBrawlerAnimation = (AnimationDrawable) backgroundNewBrawler.getBackground();
                    newBrawlerAnimation.start();
                } else {
                    backgroundNewBrawler.setBackgroundResource(R.drawable.ic_new_brawler_anim_1);
                }
                backgroundNewBrawler.setVisibility(View.VISIBLE);
                break;
            case 8:
                backgroundBrawlerOldNew.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Debounces taps by returning true and opening a 450 ms window, during which every further
     * call returns false. Example: taps at 0 ms, 200 ms and 500 ms return true, false and true.
     */
    public boolean VerificationState() {
        if (statePointsReward == 0) {
            new CountDownTimer(450, 450) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    statePointsReward = 0;
                }
            }.start();
            statePointsReward = 1;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the blink layer's static background with the frame animation and starts it;
     * CloseOpenBoxFragment and StateClicksListeners put the static drawable back.
     */
    public void blinkEffect() {
        RelativeBlinkEffect.setBackgroundResource(R.drawable.animation_blink_effect);
        blinkEffectAnimationDrawable = (AnimationDrawable) RelativeBlinkEffect.getBackground();
        blinkEffectAnimationDrawable.start();
    }

    /**
     * Hides the three box images and then shows the reward at stateBoxValue, or closes once every
     * reward has been shown. Example: with two rewards, taps show index 0, then index 1, and the
     * third tap closes.
     */
    public void ClickListenerActive() {
        LinearOpenBoxNormal.setVisibility(View.GONE);
        LinearOpenMegaBox.setVisibility(View.GONE);
        LinearOpenBoxBig.setVisibility(View.GONE);
        int NumerStates = 0;
        try {
            NumerStates = itemsReward.size();
        } catch (NullPointerException ex) {
        }

        if (stateBoxValue < NumerStates) {
            StateClicksListeners(stateBoxValue);
            stateBoxValue++;
        } else {
            CloseOpenBoxFragment();
        }
    }

    /**
     * Resets the per-box state and hides the reward panels. While
     * MainActivity.VerificationNewReward is set and NumberRepeat is above 1, it decrements
     * NumberRepeat and reopens the same box type. Otherwise it clears the flag and calls itself
     * once, which takes the navigation branch. Example: NumberRepeat 3 gives two replays, so three
     * boxes open before leaving.
     */
    public void CloseOpenBoxFragment() {
        RelativeBlinkEffect.setBackgroundResource(R.drawable.background_effect_blink);
        VerificationFristActive = true;
        StateFrist = true;
        stateBoxValue = 0;
        LinearTxtNewBrawler.setVisibility(View.GONE);
        LinearOpenBoxGold.setVisibility(View.GONE);
        LinearNewBrawler.setVisibility(View.GONE);
        LinearArticleRest.setVisibility(View.GONE);

        if (((MainActivity) getActivity()).VerificationNewReward) {
            if (((MainActivity) getActivity()).NumberRepeat > 1) {
                LinearArticleRest.setVisibility(View.GONE);
                VerificationFristActive = true;
                StateFrist = true;
                stateBoxValue = 0;
                LinearTxtNewBrawler.setVisibility(View.GONE);
                LinearOpenBoxGold.setVisibility(View.GONE);
                LinearNewBrawler.setVisibility(View.GONE);
                ((MainActivity) getActivity()).NumberRepeat--;
                UpdateData(statusBoxGet, 0, "null");
            } else {
                ((MainActivity) getActivity()).VerificationNewReward = false;
                CloseOpenBoxFragment();
            }
        } else {
            // positionFragmentCurrent 0 returns to home and 4 returns to shop; any other value
            // goes to skins_created.
            if (((MainActivity) getActivity()).positionFragmentCurrent == 0) {
                ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome);
            } else {
                if (((MainActivity) getActivity()).positionFragmentCurrent == 4) {
                    ((MainActivity) getActivity()).openNewFragment("shop", ((MainActivity) getActivity()).FragmentShop);
                } else {
                    ((MainActivity) getActivity()).openNewFragment("skins_created", ((MainActivity) getActivity()).FragmentSkinsCreated);
                }
            }
        }
    }

    /**
     * Starts a new reward list with one gold entry. The amount is drawn inclusively from 15–28,
     * 28–53, 75–125 or 100–150 for idBox 1 to 4; any other idBox adds no gold.
     * ProbabilitiesNewBrawler may then append a skin entry.
     */
    public void enterBox(int idBox) {
        itemsReward = new ArrayList<>();
        ((MainActivity) getActivity()).starSoundEnterBox();

        int val = 0;
        // Stores the resource entry name of the gold drawable, not its numeric id, as the reward's
        // image path.
        String pathImageGold = getResources().getResourceEntryName(R.drawable.image_gold_max);
        if (idBox == 1) {
            val = getRandomNumber(15, 28);
            itemsReward.add(new Entidad_Reward_Box("goldReward", val, pathImageGold, "null", "null"));
        } else if (idBox == 2) {
            val = getRandomNumber(28, 53);
            itemsReward.add(new Entidad_Reward_Box("goldReward", val, pathImageGold, "null", "null"));
        } else if (idBox == 3) {
            val = getRandomNumber(75, 125);
            itemsReward.add(new Entidad_Reward_Box("goldReward", val, pathImageGold, "null", "null"));
        } else if (idBox == 4) {
            val = getRandomNumber(100, 150);
            itemsReward.add(new Entidad_Reward_Box("goldReward", val, pathImageGold, "null", "null"));
        }
        ProbabilitiesNewBrawler(idBox);
        openBackground(1);

        // Shows the full reward count before any tap; each tap lowers it in StateClicksListeners.
        txtNumberArtRest.setText(String.valueOf(itemsReward.size()));
        txtNumberArtRestSh.setText(String.valueOf(itemsReward.size()));
        NumberRest = 0;
        // Clears the debounce flag, so the first tap of the new box is not blocked by a window
        // left open by the previous box.
        statePointsReward = 0;
    }


    /**
     * Shows the gold/gems panel and plays the slide animation; the caller has already filled in
     * the text and image.
     */
    public void AnimationStarGoldReward() {
        View view = this.view.findViewById(R.id.LinearOpenBoxGold);
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide);
        view.startAnimation(animation);
    }

    /**
     * Grants val directly, without a reward list: status 5 gives gold and every other status gives
     * gems. The panel is filled in, and the tap button is disabled for 500 ms while the slide
     * plays.
     */
    public void AnimationStarGoldRewardWithout(int val, int statusBoxGet) {
        txtNumberRewardGoldSh.setText("x" + String.valueOf(val));
        txtNumberRewardGold.setText("x" + String.valueOf(val));
        if (statusBoxGet == 5) {
            ((MainActivity) getActivity()).sendRewardGold(val, "aument");
            goldOrGemasTxt.setText(getContext().getResources().getString(R.string.openBoxGold));
            ((MainActivity) getActivity()).starSoundCoins();
            imageGoldOrGems.setImageResource(R.drawable.image_gold_new);
            openBackground(2);
        } else {
            ((MainActivity) getActivity()).starSoundGems();
            imageGoldOrGems.setImageResource(R.drawable.gem_pack_2000);
            ((MainActivity) getActivity()).sendRewardGems(val, "aument");
            goldOrGemasTxt.setText(getContext().getResources().getString(R.string.openBoxGems));
            openBackground(3);
        }
        LinearOpenBoxAllbtn.setEnabled(false);
        View view = this.view.findViewById(R.id.LinearOpenBoxGold);
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide);
        view.startAnimation(animation);
        new CountDownTimer(500, 500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                LinearOpenBoxAllbtn.setEnabled(true);
            }
        }.start();
    }

    /**
     * Returns an inclusive random integer: (1, 100) gives nextInt(100) + 1, which is in 1..100.
     * The call needs max >= min, or nextInt gets a non-positive bound.
     */
    private int getRandomNumber(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    public void StateClicksListeners(int state) {
        if (state < 0) {
            ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome);
        }
        // Counts this reward as shown before the remaining counter is worked out below.
        LinearArticleRest.setVisibility(View.VISIBLE);
        NumberRest++;

        // Look ahead at the next reward to decide on the blink effect
        int nextState = state + 1;
        // At the last index there is no next reward, so the look-ahead falls back to the current
        // one.
        if (nextState >= itemsReward.size()) {
            nextState = state;
        }

        String NameReward = itemsReward.get(nextState).getIdReward();
        if (NameReward.equalsIgnoreCase("newBrawler") || NameReward.equalsIgnoreCase("gadget") || NameReward.equalsIgnoreCase("starPower")) {
            blinkEffect();
        }
        // When this is the last reward, the blink layer goes back to its static background.
        // Example: with gold then skin, the first tap blinks because of the skin ahead; the second
        // tap starts a blink and then resets it here.
        if (itemsReward.size() - NumberRest == 0) {
            RelativeBlinkEffect.setBackgroundResource(R.drawable.background_effect_blink);
        }

        int numberRest = itemsReward.size() - NumberRest;
        txtNumberArtRest.setText(String.valueOf(numberRest));
        txtNumberArtRestSh.setText(String.valueOf(numberRest));

        // From here on, the reward being shown is the one at the current index, not the look-ahead
        // one.
        NameReward = itemsReward.get(state).getIdReward();
        if (NameReward.equalsIgnoreCase("gemsRewardNew")) {
            int ValueReward = itemsReward.get(state).getValueReward();
            ((MainActivity) getActivity()).sendRewardGems(ValueReward, "aument");
            txtNumberRewardGoldSh.setText("x" + String.valueOf(ValueReward));
            txtNumberRewardGold.setText("x" + String.valueOf(ValueReward));
            goldOrGemasTxt.setText("GEMS");
            imageGoldOrGems.setImageResource(R.drawable.gem_pack_2000);
            openBackground(3);
            ((MainActivity) getActivity()).starSoundGems();
            AnimationStarGoldReward();
        }
        if (NameReward.equalsIgnoreCase("goldReward")) {
            int ValueReward = itemsReward.get(state).getValueReward();
            ((MainActivity) getActivity()).sendRewardGold(ValueReward, "aument");
            txtNumberRewardGoldSh.setText("x" + String.valueOf(ValueReward));
            txtNumberRewardGold.setText("x" + String.valueOf(ValueReward));
            goldOrGemasTxt.setText("COINS");
            imageGoldOrGems.setImageResource(R.drawable.image_gold_new);
            openBackground(2);
            ((MainActivity) getActivity()).starSoundCoins();
            AnimationStarGoldReward();
        } else {
            // A skin reward hides the gold panel and starts the skin reveal.
            if (NameReward.equalsIgnoreCase("newBrawler")) {
                LinearOpenBoxGold.setVisibility(View.GONE);
                String idBrawler = itemsReward.get(state).getIdBrawler();
                starNewSkin(idBrawler);
            }
        }
    }

    /**
     * Plays the new-skin sound and starts background 6, which animates on API 25 and later.
     */
    public void starAnimationNewBrawler() {
        ((MainActivity) getActivity()).starSoundNewBrawler();
        openBackground(6);
    }

    /**
     * Finds the first project whose full-image name matches imageName, ignoring case. It shows
     * that project's name, image and description and sets its unlock status to false, then saves
     * it through setItemsProyectSavedById. getIdBrawlerRandom only picks projects whose unlock
     * status is true, so a revealed skin is not drawn again. If nothing matches, the labels keep
     * their previous values.
     */
    public void starNewSkin(String imageName) {
        starAnimationNewBrawler();
        restarAnimationsNewBrawler();
        ArrayList<ListProyectsSkins> listEtyProyects = ((MainActivity) getActivity()).loadItemsMain.getListProyectsAll();
        for (int i = 0; i < listEtyProyects.size(); i++) {
            String ShowImage = listEtyProyects.get(i).getImageFull();
            if (imageName.equalsIgnoreCase(ShowImage)) {
                NameNewBrawlerSh.setText(listEtyProyects.get(i).getNameSkin());
                NameNewBrawler.setText(listEtyProyects.get(i).getNameSkin());
                try {
                    // Looks up the drawable by the stored image name; getIdentifier returns 0 when
                    // no drawable has that name.
                    int drawableImage = getContext().getResources().getIdentifier(ShowImage, "drawable", getContext().getPackageName());
                    newBrawlerGetImage.setImageResource(drawableImage);
                } catch (Resources.NotFoundException ex) {
                }
                String DescriptionBrawler = listEtyProyects.get(i).getDescriptionSkin();
                // A null description and the literal string "null" both fall back to the default
                // text.
                if (DescriptionBrawler == null) {
                    descriptionNewBrawlerSh.setText(getContext().getResources().getString(R.string.shopNewBrawlerAspect));
                    descriptionNewBrawler.setText(getContext().getResources().getString(R.string.shopNewBrawlerAspect));
                } else {
                    if (DescriptionBrawler.equalsIgnoreCase("null")) {
                        descriptionNewBrawlerSh.setText(getContext().getResources().getString(R.string.shopNewBrawlerAspect));
                        descriptionNewBrawler.setText(getContext().getResources().getString(R.string.shopNewBrawlerAspect));
                    } else {
                        descriptionNewBrawlerSh.setText(DescriptionBrawler);
                        descriptionNewBrawler.setText(DescriptionBrawler);
                    }
                }
                listEtyProyects.get(i).setStatusUnlock(false);
                ((MainActivity) getActivity()).loadItemsMain.setItemsProyectSavedById(new ArrayList<>(Collections.singletonList(listEtyProyects.get(i))));
                break;
            }
        }

        txtNewBrawlerTitleSh.setText(getContext().getResources().getString(R.string.newAscpeCTdfs));
        txtNewBrawlerTitle.setText(getContext().getResources().getString(R.string.newAscpeCTdfs));
        rolNewBrawlerSh.setText("");
        rolNewBrawler.setText("");
        rarityNewBrawlerSh.setText("");
        rarityNewBrawler.setText("");
        // ChangeBg returns the same asset for any numeric input, so the rarity badge is fixed.
        stateRarityNewBrawler.setBackgroundResource(ChangeBg("3"));
        rarityBrawlerFind = "3";
        // The tap button stays disabled until the timer in StarAnimationNewBrawler enables it
        // again after 2500 ms.
        LinearOpenBoxAllbtn.setEnabled(false);
        LinearNewBrawler.setVisibility(View.VISIBLE);
        StarAnimationNewBrawler(newBrawlerGetImage);
    }

    /**
     * Parses state only for validation, so a non-numeric value throws NumberFormatException. The
     * result is ignored and the same drawable is always returned.
     */
    public int ChangeBg(String state) {
        Integer.parseInt(state);
        return R.drawable.a_asset_rarity_super_rare;
    }

    /**
     * Same pattern as ChangeBg: it parses rarity, then returns one fixed background drawable.
     */
    public int ChangeBackgroundAll(String rarity) {
        Integer.parseInt(rarity);
        return R.drawable.ic_background_super_rare_brawler;
    }

    /**
     * Tints the image, then spins it to 2160 degrees (six turns) while scaling it from 1 to 7 over
     * 2500 ms. A matching 2500 ms timer then removes the tint, slides the text panel in from +300
     * px to 0, moves the image to -400 px, enables taps again, stops the background animation and
     * switches to background 8.
     */
    public void StarAnimationNewBrawler(View imageBrawler) {
        newBrawlerGetImage.setColorFilter(getContext().getResources().getColor(R.color.colorNewBrawler));
        imageBrawler.setRotationY(0);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(imageBrawler, "rotationY", 2160);
        rotate.setDuration(2500);
        rotate.setRepeatCount(0);
        rotate.start();

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(imageBrawler, "scaleY", 1f, 7f);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(imageBrawler, "scaleX", 1f, 7f);
        animatorSet.setDuration(2500);
        animatorSet.playTogether(scaleDownX, scaleDownY);
        animatorSet.start();
        try {
            new CountDownTimer(2500, 2500) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    try {
                        ((MainActivity) getActivity()).starSoundReveAl();
                        LinearTxtNewBrawler.setVisibility(View.VISIBLE);
                        LinearTxtNewBrawler.setTranslationX(300);
                        newBrawlerGetImage.setColorFilter(null);
                        ObjectAnimator translate = ObjectAnimator.ofFloat(LinearTxtNewBrawler, "translationX", 0);
                        translate.setDuration(500);
                        translate.start();
                        ObjectAnimator translateImage = ObjectAnimator.ofFloat(newBrawlerGetImage, "translationX", -400);
                        translateImage.setDuration(500);
                        translateImage.start();
                        LinearOpenBoxAllbtn.setEnabled(true);
                    } catch (NullPointerException ex) {
                        // If views or the activity are gone when the timer fires, the rest of the
                        // reveal is skipped.
                        return;
                    }
                    try {
                        // newBrawlerAnimation is null on devices below API 25, or if background 6
                        // was never started.
                        newBrawlerAnimation.stop();
                    } catch (NullPointerException e) {
                    }
                    try {
                        // Loading the large reveal background can run out of memory; that case
                        // shows a toast instead of crashing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            backgroundBrawlerOldNew.setBackgroundResource(ChangeBackgroundAll(rarityBrawlerFind));
                        }
                        openBackground(8);
                    } catch (OutOfMemoryError ex) {
                        Toast.makeText(getContext(), "Find Error, Memory Low", Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException ex) {
                    }
                }
            }.start();
        } catch (NullPointerException ex) {
        }
    }

    /**
     * Undoes the end state of an earlier reveal (image moved to -400 px, text shown) so the next
     * reveal starts from the same layout.
     */
    public void restarAnimationsNewBrawler() {
        LinearTxtNewBrawler.setVisibility(View.GONE);
        newBrawlerGetImage.setTranslationX(0);
    }

    /**
     * Runs the skin chance with the counter from loadItemsMain: the draw succeeds when 1..pbSkin
     * lands on rarePStar. If a skin can be added, the counter resets to 100. Either way the box
     * then lowers it, clamped to at least 1 by SetLess. Example: pbSkin 20 and box 3 give a
     * 1-in-20 chance; on a miss 10 is stored, then 1, which makes the next draw certain.
     */
    public void ProbabilitiesNewBrawler(int idBox) {
        int RANDOM_PERCENTAGE = ((MainActivity) getActivity()).loadItemsMain.getPbSkin();
        if (rarePStar == getRandomNumber(1, RANDOM_PERCENTAGE)) {
            if (!getIdBrawlerRandom().equalsIgnoreCase("null")) {
                RANDOM_PERCENTAGE = 100;
                ((MainActivity) getActivity()).loadItemsMain.setPbSkin(100);
            }
        }
        // Bigger boxes take more off the counter (1, 5, 10 or 15), so the skin chance rises
        // faster; any other idBox takes off nothing.
        int quantitySubtracted = 0;
        if (idBox == 1) {
            quantitySubtracted = 1;
        } else if (idBox == 2) {
            quantitySubtracted = 5;
        } else if (idBox == 3) {
            quantitySubtracted = 10;
        } else if (idBox == 4) {
            quantitySubtracted = 15;
        }
        ((MainActivity) getActivity()).loadItemsMain.setPbSkin(SetLess(RANDOM_PERCENTAGE, quantitySubtracted));
    }

    /**
     * Shuffles the project list returned by loadItemsMain and takes the first project whose unlock
     * and box flags are both true. As a side effect it appends a newBrawler reward to itemsReward,
     * so enterBox must have created the list first. It returns that project's image name, or the
     * string "null" when none qualifies.
     */
    public String getIdBrawlerRandom() {
        ArrayList<ListProyectsSkins> listEtyProyects = ((MainActivity) getActivity()).loadItemsMain.getListProyectsAll();
        Collections.shuffle(listEtyProyects, new Random());
        if (listEtyProyects.size() != 0) {
            int validate = listEtyProyects.size();
            for (int i = 0; i < validate; i++) {
                boolean statusUnlock = listEtyProyects.get(i).isStatusUnlock();
                boolean statusBox = listEtyProyects.get(i).isStatusBox();
                if (statusUnlock && statusBox) {
                    String idImage = listEtyProyects.get(i).getImageFull();
                    itemsReward.add(new Entidad_Reward_Box("newBrawler", 0, "null", "", idImage));
                    return idImage;
                }
            }
        }
        return "null";
    }

    /**
     * Makes the box visible and drops it from 500 px above into place over 380 ms.
     */
    public void AnimationEffectNormalBox(View view) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(-500);
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationY", 0);
        translate.setDuration(380);
        translate.start();
    }

    /**
     * Entry point called by the activity with a status, an amount for statuses 5 and 6, and a skin
     * image name for status 8. Status 7 sets statusBoxGet and nothing else.
     */
    @Override
    public void UpdateData(int statusOpenBox, int val, String idBrawlerGet) {
        // The three large backgrounds are loaded once, and only on API 25 and later. If loading
        // runs out of memory, fristActive stays true and the next call tries again.
        if (fristActive) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    backgroundBoxOpen.setBackgroundResource(R.drawable.ic_background_open_box);
                    backgroundGold.setBackgroundResource(R.drawable.ic_background_gold);
                    backgroundGems.setBackgroundResource(R.drawable.ic_background_gems);
                    fristActive = false;
                }
            } catch (OutOfMemoryError ex) {
            }
        }

        // Stored before the branch so that the tap listener and CloseOpenBoxFragment's replay see
        // the current status.
        statusBoxGet = statusOpenBox;
        if (statusOpenBox == 1) {
            enterBox(statusOpenBox);
            AnimationEffectNormalBox(LinearOpenBoxNormal);
        } else {
            if (statusOpenBox == 2) {
                enterBox(statusOpenBox);
                AnimationEffectNormalBox(LinearOpenBoxBig);
            } else {
                if (statusOpenBox == 3) {
                    enterBox(statusOpenBox);
                    AnimationEffectNormalBox(LinearOpenMegaBox);
                } else {
                    // Statuses 3 and 4 both show the mega box image, but enterBox gives status 4
                    // the larger gold range.
                    if (statusOpenBox == 4) {
                        enterBox(statusOpenBox);
                        AnimationEffectNormalBox(LinearOpenMegaBox);
                    } else {
                        if (statusOpenBox == 5) {
                            AnimationStarGoldRewardWithout(val, statusOpenBox);
                        } else {
                            if (statusOpenBox == 6) {
                                AnimationStarGoldRewardWithout(val, statusOpenBox);
                            } else {
                                if (statusOpenBox == 7) {
                                } else {
                                    if (statusOpenBox == 8) {
                                        starNewSkin(idBrawlerGet);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Subtracts and clamps to at least 1, so the stored counter stays a valid upper bound for
     * getRandomNumber(1, pbSkin). Example: 3 - 5 = -2 becomes 1, while 20 - 5 stays 15.
     */
    public int SetLess(int pbSkin, int quantitySubtracted) {
        int newPbSkin = pbSkin - quantitySubtracted;
        if (newPbSkin <= 0) {
            newPbSkin = 1;
        }
        return newPbSkin;
    }

}
