/*
 * Runs the app's single activity, which holds every screen in its own FrameLayout container and
 * acts as the hub that fragments call back into. openNewFragment keeps exactly one container
 * visible; the first visit to a screen commits its fragment, and later visits call UpdateData on
 * the interface that fragment registered through a setUpdate method. A purchase starts in
 * buyShopAll and is paid in gems or gold, or earned by a rewarded video from AppLovin MAX or
 * Unity, before updateBuy stores the unlock and refreshes the screen that asked. Interstitials are
 * triggered by counting clicks and sounds in valueInstertitial and shown behind a short countdown
 * overlay. Two Handlers drive that overlay and the rewarded-ad cooldown banner.
 */
package com.galvebex.skincreator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.galvebex.skincreator.ListGetUI.UIList;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.ListUI.ListBrawlersSkins;
import com.galvebex.skincreator.ListUI.ListLoadFragments;
import com.galvebex.skincreator.LoadUI.LoadItemsMain;
import com.galvebex.skincreator.LoadUI.LoadItemsUI;
import com.galvebex.skincreator.UpdateFragments.UpdateBoxFragment;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentAspects;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentBackgrounds;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentBg;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentHome;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentIcons;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSelectBrawler;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentShop;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSkinContent;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSkinFinish;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSkinImage;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSkinsCreated;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Holds the UI references, sound players, ad objects and purchase state that the screens share.
 * Fragments reach all of it through the public methods below.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Assigns the final placement and game ids, which have no field initializers, and sets the
     * starting ad pacing. The ad listeners later change MaxShowingInstestitialVideo and
     * MaxRewardedVideoWait depending on whether a MAX load succeeds.
     */
    public MainActivity() {
        interstitialPlacementId = "Interstitial_Android";
        rewardedPlacementId = "Rewarded_Android";
        GameId = "YOUR_UNITY_GAME_ID";
        testMode = false;
        VerificationLoadInstertitialAdUnity = false;
        VerificationLoadRewardedAdUnity = false;

        VerificationLoadAdsAppLovin = true;
        // Number of counted events before an interstitial is tried. It starts at 120, becomes 75
        // once a MAX interstitial loads and 100 after a load fails.
        MaxShowingInstestitialVideo = 120;
        // Seconds of cooldown after a rewarded ad. It becomes 15 when a MAX rewarded ad loads and
        // 30 when a load fails.
        MaxRewardedVideoWait = 30;
        // Network order for the next interstitial: 1 tries MAX first, and any other value tries
        // Unity first. ShowAddIntertitial switches it after each attempt.
        DisplayInstertitialAd = 1;
        // Network order for the next rewarded video: 1 tries MAX first, any other value tries
        // Unity first. Starting at 2 makes the first request try Unity.
        displayVideo = 2;
        // Counter for settings-button clicks. A click whose value before the increment is
        // divisible by 3 shows an interstitial.
        showIntertiailValue = 1;
    }

    LoadItemsUI loadItemsUI;
    /**
     * Store for persisted values: gems, gold, player name, background, sound settings, unlocks and
     * projects are all read and written through it.
     */
    LoadItemsMain loadItemsMain;
    /**
     * Supplies fixed lists, such as the per-screen load flags and projects by id.
     */
    UIList uiItems;

    //Dialog
    Dialog dialogQ;
    /**
     * Each dialog object is reused. Its show method calls setContentView again on every call, so
     * the views and listeners are built fresh each time.
     */
    Dialog dialogS;
    Dialog dialogAppDown;

    //Media Player
    MediaPlayer mediaPBtns;
    MediaPlayer mediaPGetGems;
    MediaPlayer mediaPSelectBrawler;
    /**
     * Kept equal to the stored music setting, both at startup and by the settings dialog.
     */
    boolean statusMusic;
    /**
     * Gates starSound only; the other sound methods read the stored setting directly.
     */
    boolean statusSoundEffect;

    //Fragments
    protected UpdateFragmentBg updateFragmentBg;
    protected UpdateBoxFragment updateBoxFragment;
    protected UpdateFragmentAspects updateFragmentAspects;
    protected UpdateFragmentIcons updateFragmentIcons;
    protected UpdateFragmentBackgrounds updateFragmentBackgrounds;
    protected UpdateFragmentSkinContent updateFragmentSkinContent;
    protected UpdateFragmentSkinFinish updateFragmentSkinFinish;
    protected UpdateFragmentSkinImage updateFragmentSkinImage;
    protected UpdateFragmentSkinsCreated updateFragmentSkinsCreated;
    protected UpdateFragmentShop updateFragmentShop;
    protected UpdateFragmentHome updateFragmentHome;
    protected UpdateFragmentSelectBrawler updateSelectBrawler;

    /**
     * One container per screen. Only the one referenced by idFragmentOpenNow is meant to be
     * visible.
     */
    FrameLayout FragmentHome,FragmentAspects,FragmentBackground,FragmentBrawlerSelected,FragmentShop,FragmentSkinContent,
                FragmentSkinFinish,FragmentSkinImage,FragmentSkinsCreated,FragmentProyects,FragmentIcon,FragmentOpenBox,FragmentBg,
                FragmentSetName;

    //Ads Limit
    RelativeLayout LinearAdsInt;
    /**
     * Banner shown while the rewarded-ad cooldown runs. showVideoReward also flashes it for 3.5
     * seconds when a video is asked for during cooldown.
     */
    LinearLayout LinearAdsLimit;
    TextView txtAdsIn,txtAdsInSh,txtNewAdsBrawlers,txtNewAdsBrawlersSh;

    //Edit Content
    RelativeLayout linear_edit_content;
    /**
     * Text-entry panel opened by showEditTextContent and closed by btn_send.
     */
    TextView txt_edit,txt_edit_txt_Sh,txt_edit_sh;
    EditText edit_text_set_content;
    ImageView btn_send;

    //Resources
    LinearLayout resources_linear;
    TextView txtGemsNow,txtGoldNow;
    RelativeLayout btn_settings;

    //Utils BackGround
    RelativeLayout linear_main;

    //Count Temps
    Handler handler;
    /**
     * Posts adsLimitCountdown, the rewarded cooldown.
     */
    Handler handlerInt;
    /**
     * Posts adsIntCountdown, the overlay countdown. Clearing this handler's messages is how that
     * countdown is stopped.
     */
    Runnable adsLimitCountdown;
    Runnable adsIntCountdown;

    //Brawlers Loads
    ArrayList<ListBrawlersSkins> itemsBrawlers = new ArrayList<>();

    //Current Aspects
    int idCurrentProyect = 0;
    /**
     * Set by a shop purchase just before the image editor opens for the new project.
     */
    int idCurrentBrawler = 0;
    /**
     * The text "null" marks no selection, not a Java null.
     */
    String imageBrawlerCurrent = "null";
    String imageBrawlerFullCurrent = "null";

    //Limit Ads
    int ValueAdsLimit = 60;
    /**
     * True while the cooldown runs. In that state showVideoReward shows the banner instead of an
     * ad.
     */
    boolean VerificationAdsLimit = false;

    //Request Ads
    boolean VerificationNewReward = false;

    //Limit AdsInt
    int ValueAdsLimitInt = 3;
    /**
     * Counts clicks and sound events toward the next interstitial. After one is triggered it drops
     * to -30, so the next needs 30 more events than the threshold.
     */
    int valueInstertitial = 0;

    //Paths Fragmnents
    String idFragmentBuy;
    /**
     * Chooses which setter btn_send calls: "name_skin" or "des_skin", compared ignoring case.
     */
    String idContent = "";

    int positionFragmentCurrent = 0;

    //Fragments Opens
    FrameLayout idFragmentOpenNow;

    /**
     * Read by SussesGrandet for the skin_finish screen. "save_galery" and "set_skin" each run an
     * action, and any other value does nothing.
     */
    String updateFragmentFR = "null";
    /**
     * Screen that last asked for storage permission, read when the result arrives.
     */
    String updateFragmentRequestPermission = "null";
    /**
     * Registered in a field initializer because an activity result launcher must be registered
     * before the activity is started. If any requested permission comes back false, a toast is
     * shown and no action runs. Otherwise SussesGrandet dispatches on
     * updateFragmentRequestPermission.
     */
    private ActivityResultLauncher<String[]> mPermissionResult = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result->{
                if(result.containsValue(false)){
                    Toast.makeText(getApplicationContext(), "Permission not grandet, Error All", Toast.LENGTH_LONG).show();
                } else {
                    // All request are permitted
                    SussesGrandet();
                }
            });

    /**
     * Only element 0 is read, by buyShopAll and by the "items" reward.
     */
    ArrayList<ListAspectsLock> itemsBuyItems = new ArrayList<>();
    /**
     * Row index passed to the refreshing fragment so it can update that item.
     */
    int positionGetBuy = 0;
    /**
     * Chooses what setRewardVideoComplete grants when a rewarded video finishes.
     */
    String idBuyVideo = "";
    /**
     * Amount passed to the box screen for gems and gold rewards.
     */
    int valueMoreValue = 0;

    /**
     * Aspect id that updateBuy unlocks after a video purchase.
     */
    int idAspectGet = 0;

    /**
     * Per-screen loaded flags, matched by id ignoring case. Assigned in onCreate before any
     * lookup.
     */
    ArrayList<ListLoadFragments> itemsLoadFragments;

    private final String interstitialPlacementId;
    private final String rewardedPlacementId;
    private final String GameId;
    boolean testMode;
    /**
     * Set by the Unity load listener, and cleared by a failed load or by closeUnityAd after a
     * show.
     */
    boolean VerificationLoadInstertitialAdUnity;
    boolean VerificationLoadRewardedAdUnity;

    /**
     * Replaced each time loadInstertitialMax runs.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Failed loads in a row, used for the retry backoff. A successful load resets it to 0.
     */
    private int retryAttempt;

    /**
     * Obtained through MaxRewardedAd.getInstance. Remains null until the SDK calls back, which
     * showVideoReward checks.
     */
    private MaxRewardedAd rewardedAd;
    private int retryAttemptRewarded;

    boolean VerificationLoadAdsAppLovin;

    int MaxShowingInstestitialVideo;
    int MaxRewardedVideoWait;
    int DisplayInstertitialAd;
    int displayVideo;

    /**
     * Set to 3 for a mega_box reward.
     */
    int NumberRepeat;
    int showIntertiailValue;

    /**
     * Second set of sound players, started by the starSound methods near the end of the file.
     */
    MediaPlayer mdNewBrawler,mdGetGems,mdGetCoins,mdboxEnter,mdRevealNew;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each helper receives this activity as its context.
        loadItemsUI = new LoadItemsUI(this);
        loadItemsMain = new LoadItemsMain(this);
        uiItems = new UIList(this);
        dialogQ = new Dialog(this);
        dialogS = new Dialog(this);
        dialogAppDown = new Dialog(this);

        LinearAdsInt = findViewById(R.id.LinearAdsInt);
        txtAdsIn = findViewById(R.id.txtAdsIn);
        txtAdsInSh = findViewById(R.id.txtAdsInSh);

        FragmentHome = findViewById(R.id.FragmentHome);
        FragmentAspects = findViewById(R.id.FragmentAspects);
        FragmentBackground = findViewById(R.id.FragmentBackground);
        FragmentBrawlerSelected = findViewById(R.id.FragmentBrawlerSelected);
        FragmentShop = findViewById(R.id.FragmentShop);
        FragmentSkinContent = findViewById(R.id.FragmentSkinContent);
        FragmentSkinFinish = findViewById(R.id.FragmentSkinFinish);
        FragmentSkinImage = findViewById(R.id.FragmentSkinImage);
        FragmentSkinsCreated = findViewById(R.id.FragmentSkinsCreated);
        FragmentProyects = findViewById(R.id.FragmentProyects);
        FragmentIcon = findViewById(R.id.FragmentIcon);
        FragmentSetName = findViewById(R.id.FragmentSetName);

        FragmentOpenBox = findViewById(R.id.FragmentOpenBox);
        FragmentBg = findViewById(R.id.FragmentBg);

        LinearAdsLimit = findViewById(R.id.LinearAdsLimit);
        txtNewAdsBrawlers = findViewById(R.id.txtNewAdsBrawlers);
        txtNewAdsBrawlersSh = findViewById(R.id.txtNewAdsBrawlersSh);

        linear_edit_content = findViewById(R.id.linear_edit_content);
        txt_edit = findViewById(R.id.txt_edit);
        txt_edit_sh = findViewById(R.id.txt_edit_sh);
        txt_edit_txt_Sh = findViewById(R.id.txt_edit_txt_Sh);
        edit_text_set_content = findViewById(R.id.edit_text_set_content);
        btn_send = findViewById(R.id.btn_send);

        resources_linear = findViewById(R.id.resources_linear);
        txtGemsNow = findViewById(R.id.gemsNow);
        txtGoldNow = findViewById(R.id.goldNow);
        btn_settings = findViewById(R.id.btn_settings);
        linear_main = findViewById(R.id.linear_main);

        // Each view ending in Sh is drawn as a 7 px outline and is given the same text as its
        // partner view.
        txtAdsInSh.getPaint().setStyle(Paint.Style.STROKE);
        txtAdsInSh.getPaint().setStrokeWidth(7f);

        txt_edit_txt_Sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_edit_txt_Sh.getPaint().setStrokeWidth(7f);

        txt_edit_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_edit_sh.getPaint().setStrokeWidth(7f);

        txtNewAdsBrawlersSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNewAdsBrawlersSh.getPaint().setStrokeWidth(7f);

        // Must be assigned before openNewFragment or isLoadFragment runs, because both walk this
        // list.
        itemsLoadFragments = uiItems.getListFragmentLoad();

        // Must be set before the name check below, because openNewFragment hides whatever this
        // references.
        idFragmentOpenNow = FragmentHome;

        // MediaPlayer.create returns null when a player cannot be made. The catch covers only a
        // missing resource, and the sound methods absorb a null player.
        try {
            mediaPBtns = MediaPlayer.create(this,R.raw.menu_click_08);
            mediaPGetGems = MediaPlayer.create(this,R.raw.gems_gatcha_01);
            mediaPSelectBrawler = MediaPlayer.create(this,R.raw.select_brawler_01);

            mdNewBrawler = MediaPlayer.create(this,R.raw.char_roll_out_02);
            mdGetGems =  MediaPlayer.create(this,R.raw.gems_gatcha_01);
            mdGetCoins = MediaPlayer.create(this,R.raw.get_coins_01);
            mdboxEnter = MediaPlayer.create(this,R.raw.safe_drop_01);
            mdRevealNew = MediaPlayer.create(this,R.raw.reveal_epic_card_01);

        } catch (Resources.NotFoundException ignored){}

        // The home screen and the box screen are committed at startup. openNewFragment never
        // commits them, so only their containers are switched.
        HomeFragment homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.FragmentHome,homeFragment).addToBackStack(null).commit();

        OpenBoxFragment openFragment = new OpenBoxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.FragmentOpenBox,openFragment).addToBackStack(null).commit();

        // An empty stored name sends the user to the name screen first. That screen's fragment is
        // committed only in this case.
        if(loadItemsMain.getNameFull().length() == 0){

            SetNameFragment nameFragment = new SetNameFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.FragmentSetName,nameFragment).addToBackStack(null).commit();
            openNewFragment("set_name", FragmentSetName);
        }

        // Example: showIntertiailValue starts at 1, so the third, sixth and ninth clicks show an
        // interstitial. The value then reaches 10 and drops to -5, giving ads at -3, 0, 3 and so
        // on. Java's % gives -3 % 3 == 0, so negative multiples count too. The click sound also
        // adds to valueInstertitial.
        btn_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuSettings();
                sountBtnActive();
                if(showIntertiailValue%3 == 0){
                    ShowAddIntertitial();
                }
                showIntertiailValue += 1;
                if(showIntertiailValue >= 10){
                    showIntertiailValue = -5;
                }
            }
        });

        // The text is read once and passed to the project screen. The panel closes for every id,
        // and an unknown id only closes it.
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sountBtnActive();
                String rdValue = String.valueOf(edit_text_set_content.getText());
                switch (idContent.toLowerCase()){
                    case "name_skin":
                        // The NullPointerException is swallowed when the content screen has not
                        // registered its callback yet, so the text is dropped.
                        try{
                            updateFragmentSkinContent.UpdateNameSkin(rdValue);
                        }catch (NullPointerException ignored){ }
                        break;
                    case "des_skin":
                        try{
                            updateFragmentSkinContent.UpdateDescrition(rdValue);
                        }catch (NullPointerException ignored){ }
                        break;
                    default:

                        break;
                }
                linear_edit_content.setVisibility(View.GONE);
            }
        });

        // Loads the stored balances and background into the shared header. sendRewardGold and
        // sendRewardGems keep the labels current after that.
        txtGemsNow.setText(String.valueOf(loadItemsMain.getGemsNow()));
        txtGoldNow.setText(String.valueOf(loadItemsMain.getGoldNow()));
        setBgMain(loadItemsMain.getImageBackground());

        // Starts polling for the brawler list, which may not be ready yet.
        loadBrawler();

        InitiInstertitialUnityAds();

        // Fullscreen is applied after the content is set.
        setWindowStatusNavHidden(this.getWindow());

        // Effects follow getMusicSfx and music follows getSoundMusic. The settings dialog keeps
        // these fields and the stored values in step.
        statusSoundEffect = loadItemsMain.getMusicSfx();
        statusMusic =  loadItemsMain.getSoundMusic();

        // The empty listener makes the overlay clickable, so taps stop there while the countdown
        // is up and do not reach the screen underneath.
        LinearAdsInt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The no-argument Handler uses the looper of the current thread, the main thread here, so
        // the runnables can touch views.
        handler = new Handler();
        // One tick per second. Example: a 15 s wait begins 2000 ms after the ad closes and shows
        // 14s, 13s down to 1s; the next tick reaches 0 and hides the banner. Clearing the
        // handler's messages at 0 stops the chain.
        adsLimitCountdown = new Runnable() {
            @Override
            public void run() {
                ValueAdsLimit -= 1;
                if(ValueAdsLimit <= 0){
                    handler.removeCallbacksAndMessages(null);
                    LinearAdsLimit.setVisibility(View.GONE);
                    VerificationAdsLimit = false;
                }else {

                    // Reposts itself before updating the labels, so the chain continues even if
                    // setText fails.
                    handler.postDelayed(adsLimitCountdown,1000);
                    txtNewAdsBrawlersSh.setText(String.valueOf(ValueAdsLimit)+"s");
                    txtNewAdsBrawlers.setText(String.valueOf(ValueAdsLimit)+"s");
                }
            }
        };

        handlerInt = new Handler();
        adsIntCountdown = new Runnable() {
            @Override
            public void run() {
                // Counts 3, 2, 1 and back to 3, reposting every second with no end of its own. It
                // stops only when handlerInt's callbacks are removed: when a MAX interstitial is
                // hidden or fails to display, when a MAX rewarded video completes, when a Unity
                // interstitial ends, or when ShowAddIntertitial finds no ad.
                ValueAdsLimitInt -= 1;
                if(ValueAdsLimitInt <= 0){
                    ValueAdsLimitInt = 3;
                }
                handlerInt.postDelayed(adsIntCountdown,1000);
                txtAdsInSh.setText(String.valueOf(ValueAdsLimitInt)+"s");
                txtAdsIn.setText(String.valueOf(ValueAdsLimitInt)+"s");
            }
        };
        // The mediation provider must be set before initializeSdk. The MAX ads are loaded only
        // from the init callback, so rewardedAd and interstitialAd stay null until then.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                loadInstertitialMax();
                loadRewardedMax();
            }
        });

    }

    /**
     * Creates a new MAX interstitial and loads it. The listener reloads it after it is hidden,
     * after a display failure and after a load failure, so one is usually waiting.
     */
    public void loadInstertitialMax(){
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) { retryAttempt = 0;MaxShowingInstestitialVideo = 75;}
            @Override
            public void onAdHidden(final MaxAd ad) {
                // Closing the ad stops the overlay countdown and resets it to 3 for next time,
                // then preloads the next ad.
                handlerInt.removeCallbacksAndMessages(null);
                LinearAdsInt.setVisibility(View.GONE);
                txtAdsInSh.setText(String.valueOf(3) + "s");
                txtAdsIn.setText(String.valueOf(3) + "s");
                ValueAdsLimitInt = 3;
                interstitialAd.loadAd(); }

            @Override
            public void onAdClicked(final MaxAd ad) { }
            @Override
            public void onAdDisplayed(final MaxAd ad) { }
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {

                // While no MAX interstitial is available, interstitials wait for 100 events.
                MaxShowingInstestitialVideo = 100;
                retryAttempt++;
                // Backoff is 2^min(6, n) seconds: 2, 4, 8, 16, 32, then 64 seconds for every later
                // failure.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                // The retry runs on a new main-thread Handler, apart from the two countdown
                // handlers, so clearing those leaves retries in place.
                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                // The overlay shown before this ad is removed even though the ad never appeared.
                handlerInt.removeCallbacksAndMessages(null);
                LinearAdsInt.setVisibility(View.GONE);
                interstitialAd.loadAd();
            }
        } );
        interstitialAd.loadAd();

    }

    /**
     * Gets the MAX rewarded ad and loads it. Hiding the ad starts the cooldown, and completing the
     * video grants the reward.
     */
    public void loadRewardedMax() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this );
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad){ retryAttemptRewarded = 0;MaxRewardedVideoWait = 15;}
            @Override
            public void onAdDisplayed(final MaxAd maxAd) {}
            @Override
            public void onAdHidden(final MaxAd ad) {
                // Preloads the next ad before the cooldown starts.
                rewardedAd.loadAd();
                // Starts the cooldown: ValueAdsLimit takes the current wait, and the first tick of
                // adsLimitCountdown runs 2000 ms later. While VerificationAdsLimit is true, showVideoReward
                // only flashes the wait banner.
                ValueAdsLimit = MaxRewardedVideoWait;
                handler.postDelayed(adsLimitCountdown,2000);
                VerificationAdsLimit = true;
            }
            @Override
            public void onAdClicked(final MaxAd ad) {}
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                MaxRewardedVideoWait = 30;
                // Rewarded ad failed to load
                // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)
                retryAttemptRewarded++;
                // Same backoff as the interstitial: 2 to 64 seconds.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttemptRewarded ) ) );

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        rewardedAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                // Only reloads; no cooldown starts, so the user may ask again at once.
                rewardedAd.loadAd();
            }
            @Override
            public void onUserRewarded(final MaxAd ad, final MaxReward reward){}
            @Override
            public void onRewardedVideoStarted(final MaxAd ad) {}
            @Override
            public void onRewardedVideoCompleted(final MaxAd ad) {
                // Clears any interstitial overlay still running before the reward is applied.
                handlerInt.removeCallbacksAndMessages(null);
                LinearAdsInt.setVisibility(View.GONE);
                txtAdsInSh.setText(String.valueOf(3) + "s");
                txtAdsIn.setText(String.valueOf(3) + "s");
                ValueAdsLimitInt = 3;
                // The reward is granted when the video completes, before onAdHidden starts the
                // cooldown.
                setRewardVideoComplete();
            }
        });
        rewardedAd.loadAd();
    }

    /**
     * FLAG_FULLSCREEN hides the status bar for this window.
     */
    public static void setWindowStatusNavHidden(Window window) {

         window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void sountBtnActive(){
        // Click sound, which also counts toward the interstitial threshold.
        starSound(mediaPBtns);
    }

    public void soundGetGems(){
        starSound(mediaPGetGems);
    }

    /**
     * Plays only when statusSoundEffect is true. A null or released player is ignored. The
     * interstitial counter is advanced whether or not sound is on.
     */
    public void starSound(MediaPlayer mediaPlayer){
        try{
            if(statusSoundEffect){
                mediaPlayer.start();
            }
        }catch (IllegalStateException | NullPointerException ignored){

        }
        valueShowInstertitial();
    }

    /**
     * Example: with the threshold at 75, the 75th event shows an interstitial and resets the count
     * to -30, so the next one needs 105 more events. The check uses >=, so the count still
     * triggers if the threshold drops below it.
     */
    public void valueShowInstertitial(){
        valueInstertitial += 1;
        if(valueInstertitial >= MaxShowingInstestitialVideo){
            valueInstertitial = -30;
            ShowAddIntertitial();
        }
    }

    /**
     * The name is looked up as a drawable. An unknown name gives id 0, which clears the
     * background.
     */
    public void setBgMain(String nameBrackGround){
        linear_main.setBackgroundResource(getBackground(nameBrackGround));
    }

    /**
     * Each try waits 500 ms. If the list is null or empty it schedules another try, so it repeats
     * until LoadItemsUI returns data.
     */
    public void loadBrawler(){

        new CountDownTimer(500,500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                itemsBrawlers = loadItemsUI.getItemsBrawlers();
                if(itemsBrawlers != null){
                    if(itemsBrawlers.size() == 0) {
                        loadBrawler();
                    }
                }else {
                    loadBrawler();
                }
            }
        }.start();
    }

    /**
     * Hides the current container, makes linearFragment the current one and shows it. The header
     * and settings button are reset to visible before each case hides what it needs. A screen's
     * first visit commits its fragment, and later visits call UpdateData on the callback it
     * registered. Unknown names only swap containers.
     */
    public void openNewFragment(String fragment, FrameLayout linearFragment){

        idFragmentOpenNow.setVisibility(View.GONE);
        idFragmentOpenNow = linearFragment;

        resources_linear.setVisibility(View.VISIBLE);
        btn_settings.setVisibility(View.VISIBLE);

        linearFragment.setVisibility(View.VISIBLE);

        switch (fragment){

            // The image editor hides the settings button but keeps the resources header.
            case "skin_image":
                btn_settings.setVisibility(View.INVISIBLE);
                // This branch depends on the fragment having called its setUpdate method, which
                // sets the flag. Until then every visit commits a new fragment.
                if(isLoadFragment(fragment)){
                    try{
                        updateFragmentSkinImage.UpdateData();
                    }catch (NullPointerException ignored){ }
                }else {
                    SkinImageEditFragment skinImageEditFragment = new SkinImageEditFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentSkinImage,skinImageEditFragment).addToBackStack(null).commit();
                }
                break;
            case "skin_finish":
                btn_settings.setVisibility(View.INVISIBLE);
                if(isLoadFragment(fragment)){
                    try{
                        updateFragmentSkinFinish.UpdateData();
                    }catch (NullPointerException ignored){ }
                }else {
                    SkinFinishEditFragment skinFinishEditFragment = new SkinFinishEditFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentSkinFinish,skinFinishEditFragment).addToBackStack(null).commit();
                }
                break;
            case "skin_content":
                // The content screen hides the gem and gold header.
                resources_linear.setVisibility(View.GONE);
                if(isLoadFragment(fragment)){
                    try{
                        updateFragmentSkinContent.UpdateData();
                    }catch (NullPointerException ignored){ }
                }else {
                    SkinContentEditFragment skinContentEditFragment = new SkinContentEditFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentSkinContent,skinContentEditFragment).addToBackStack(null).commit();
                }
                break;
            case "skins_created":

                if(isLoadFragment(fragment)){
                    try{
                        updateFragmentSkinsCreated.UpdateData();
                    }catch (NullPointerException ignored){ }
                }else {
                    SkinsCreatedFragment skinsCreatedFragment = new SkinsCreatedFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentSkinsCreated,skinsCreatedFragment).addToBackStack(null).commit();
                }

                break;
            case "proyects":
                if(isLoadFragment(fragment)){
                    try{
                        updateFragmentSkinsCreated.UpdateData();
                    }catch (NullPointerException ignored){ }
                }else {
                    ProyectsFragment proyectsFragment = new ProyectsFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentProyects,proyectsFragment).addToBackStack(null).commit();
                }
                break;
            case "brawler_selected":
                resources_linear.setVisibility(View.GONE);

                if(isLoadFragment(fragment)){
                    try{
                        updateSelectBrawler.UpdateData();
                    }catch (NullPointerException ignored){ }

                }else {
                    BrawlerSelectedFragment brawlerSelectedFragment = new BrawlerSelectedFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentBrawlerSelected,brawlerSelectedFragment).addToBackStack(null).commit();
                }
                break;
            case "shop":
                if(isLoadFragment(fragment)){

                    try{
                        updateFragmentShop.UpdateData();
                    }catch (NullPointerException ignored){ }

                }else {
                    ShopFragment shopFragment = new ShopFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentShop,shopFragment).addToBackStack(null).commit();
                }
                break;
            case "aspects":

                if(isLoadFragment(fragment)){

                    try{
                        updateFragmentAspects.UpdateData();
                    }catch (NullPointerException ignored){ }
                }else {
                    AspectsFragment aspectsFragment = new AspectsFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentAspects,aspectsFragment).addToBackStack(null).commit();

                }
                break;
            // For the bg, background and icons screens, later visits only show the container again
            // and nothing is refreshed.
            case "bg":

                if(isLoadFragment(fragment)){ }else {

                    BgFragment bgFragment = new BgFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentBg,bgFragment).addToBackStack(null).commit();

                }
                break;
            case "background":

                if(isLoadFragment(fragment)){

                }else {

                    BackgroundFragment backgroundFragment = new BackgroundFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentBackground,backgroundFragment).addToBackStack(null).commit();
                }
                break;
            case "icons":
                if(isLoadFragment(fragment)){

                }else {

                    IconsFragment iconsFragment = new IconsFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.FragmentIcon,iconsFragment).addToBackStack(null).commit();
                }
                break;
            // The box screen's fragment is committed in onCreate, so only the header is hidden.
            case "open_box":
                resources_linear.setVisibility(View.GONE);

                break;
            case "set_name":
                resources_linear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns the flag of the first entry whose id matches, ignoring case. An unknown id returns
     * false.
     */
    public boolean isLoadFragment(String fragment){
        boolean isLoadFrag = false;

        for (int i = 0; i < itemsLoadFragments.size(); i++){

            if(fragment.equalsIgnoreCase(itemsLoadFragments.get(i).getIdFragment())){
                isLoadFrag = itemsLoadFragments.get(i).isVerfLoad();
                break;
            }
        }
        return isLoadFrag;
    }

    /**
     * Sets the flag on the first matching entry and ignores unknown ids. No shown code clears a
     * flag again.
     */
    public void setLoadFragment(String fragment){

        for (int i = 0; i < itemsLoadFragments.size(); i++){

            if(fragment.equalsIgnoreCase(itemsLoadFragments.get(i).getIdFragment())){
                itemsLoadFragments.get(i).setVerfLoad(true);
                break;
            }
        }
    }

    /**
     * Each setter stores the fragment's callback and marks its screen loaded, so openNewFragment
     * will refresh it instead of committing a new one.
     */
    public void setSendUpdateFragmentBg(UpdateFragmentBg updateFragmentBg, String fragment){
        this.updateFragmentBg = updateFragmentBg;
        setLoadFragment(fragment);
    }

    /**
     * Stores the box screen's callback without a load flag, because that screen is never committed
     * by openNewFragment.
     */
    public void setSentUpdateFragmentOpenBox(UpdateBoxFragment updateBoxFragment){
        this.updateBoxFragment = updateBoxFragment;
    }

    public void setUpdateFragmentAspects(UpdateFragmentAspects updateFragmentAspects, String fragment){
        this.updateFragmentAspects = updateFragmentAspects;
        setLoadFragment(fragment);
    }

    public void setUpdateFragmentIcons(UpdateFragmentIcons updateFragmentIcons, String fragment){
        this.updateFragmentIcons = updateFragmentIcons;
        setLoadFragment(fragment);
    }

    public void setUpdateFragmentBackgrounds(UpdateFragmentBackgrounds updateFragmentBackgrounds, String fragment){
        this.updateFragmentBackgrounds = updateFragmentBackgrounds;
        setLoadFragment(fragment);
    }

    public void setUpdateFragmentSkinContent(UpdateFragmentSkinContent updateFragmentSkinContent, String fragment){
        this.updateFragmentSkinContent = updateFragmentSkinContent;
        setLoadFragment(fragment);
    }

    public void setUpdateFragmentSkinFinish(UpdateFragmentSkinFinish updateFragmentSkinFinish, String fragment){
        this.updateFragmentSkinFinish = updateFragmentSkinFinish;
        setLoadFragment(fragment);
    }

    public void setUpdateFragmentSkinImage(UpdateFragmentSkinImage updateFragmentSkinImage, String fragment){
        this.updateFragmentSkinImage = updateFragmentSkinImage;
        setLoadFragment(fragment);
    }
    public void setUpdateFragmentSkinsCreated(UpdateFragmentSkinsCreated updateFragmentSkinsCreated, String fragment){
        this.updateFragmentSkinsCreated = updateFragmentSkinsCreated;
        setLoadFragment(fragment);
    }

    public void setUpdateFragmentShop(UpdateFragmentShop updateFragmentShop, String fragment){
        this.updateFragmentShop = updateFragmentShop;
        setLoadFragment(fragment);
    }

    /**
     * Home has no load flag either. updateFullNameHome uses this callback.
     */
    public void setUpdateFragmentHome(UpdateFragmentHome updateFragmentHome){
        this.updateFragmentHome = updateFragmentHome;
    }

    public void setUpdateSelectBrawler(UpdateFragmentSelectBrawler updateSelectBrawler, String fragment){
        this.updateSelectBrawler = updateSelectBrawler;
        setLoadFragment(fragment);
    }

    /**
     * The screen id is recorded first, because the launcher's result callback has only the grant
     * map to work with.
     */
    public void RequestPermissionGrandet(String fragment){

        this.updateFragmentRequestPermission = fragment;
        mPermissionResult.launch(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }
        );
    }
    /**
     * Runs only after all requested permissions come back granted. The stored screen chooses the
     * action, and other screens do nothing. A callback that is not registered is skipped.
     */
    public void SussesGrandet(){

        switch (updateFragmentRequestPermission){
            case "skin_image":
                try{
                    updateFragmentSkinImage.UpdatePickImage();
                }catch (NullPointerException ignored){ }
                break;
            case "skin_finish":
                switch (updateFragmentFR){
                    case "save_galery":
                        try{
                            updateFragmentSkinFinish.UpdateSaveGalery();
                        }catch (NullPointerException ignored){ }
                        break;
                    case "set_skin":
                        try{
                            updateFragmentSkinFinish.UpdateSetSkin();
                        }catch (NullPointerException ignored){ }
                        break;
                }

                break;
        }
    }

    /**
     * Checks only write access. Below API 23 permissions are granted at install, so it returns
     * true.
     */
    public boolean verficationPermission(){

        boolean granted = true;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if(!(checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED)){

                granted = false;
            }
        }
        return granted;
    }

    /**
     * getIdentifier returns 0 for a missing name rather than throwing. Either way the result is 0
     * when nothing is found.
     */
    public int getBackground(String name){

        int background;
        try {
            background = getResources().getIdentifier(name,"drawable",getPackageName());
        }catch (Resources.NotFoundException e){
            background = 0;
        }
        return background;
    }

    /**
     * The same text goes to all three title views. On accept, id selects the action, and idMore is
     * used only by delete_proyect. An unknown id only closes the dialog.
     */
    public void showDialog(String titleDialog, String id, int idMore) {
        dialogQ.setContentView(R.layout.menu_dialog);

        TextView txtEditDialogSh = dialogQ.findViewById(R.id.txtEditDialogSh);
        TextView txt_edit_dialog = dialogQ.findViewById(R.id.txtEditDialog);
        TextView txtDiaologSub = dialogQ.findViewById(R.id.txtEditDialogSub);

        ImageView btnCancel = dialogQ.findViewById(R.id.btn_cancel);
        ImageView btnAccept = dialogQ.findViewById(R.id.btn_accept);
        TextView txtCancel = dialogQ.findViewById(R.id.txtCancelSh);
        TextView txtAccept = dialogQ.findViewById(R.id.txtAcceptSh);

        txtEditDialogSh.getPaint().setStyle(Paint.Style.STROKE);
        txtEditDialogSh.getPaint().setStrokeWidth(7f);


        txtCancel.getPaint().setStyle(Paint.Style.STROKE);
        txtCancel.getPaint().setStrokeWidth(7f);


        txtAccept.getPaint().setStyle(Paint.Style.STROKE);
        txtAccept.getPaint().setStrokeWidth(7f);

        txtEditDialogSh.setText(titleDialog);
        txt_edit_dialog.setText(titleDialog);
        txtDiaologSub.setText(titleDialog);

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sountBtnActive();
                switch (id.toLowerCase()){
                    case "clear_image":
                        // Unlike delete_image, these calls are not wrapped, so the image screen
                        // must have registered before this dialog is used.
                        updateFragmentSkinImage.UpdateClearAll();
                        break;

                    case "close_proyect":
                        updateFragmentSkinImage.UpdateCloseProyect();
                        break;

                    case "delete_image":
                        try{
                            updateFragmentSkinImage.UpdateDeleteAll();
                        }catch (NullPointerException ignored){ }

                        break;

                    case "convert_gray":
                        updateFragmentSkinImage.UpdateConvertGrayScale();

                        break;

                    case "delete_proyect":
                        updateFragmentSkinsCreated.verfDeleteProyectUpdate(idMore);
                        break;
                    default:

                        break;
                }
                dialogQ.dismiss();
            }

        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQ.dismiss();
                sountBtnActive();
            }
        });


        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialogQ.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogQ.show();
    }

    /**
     * Each icon reflects the stored setting. A toggle reads the stored value, flips it, and writes
     * both the field and the store, so the two stay equal.
     */
    public void showMenuSettings() {
        dialogS.setContentView(R.layout.menu_setting);

        TextView txtSettingSh = dialogS.findViewById(R.id.txtSettingSh);

        ImageView btnCancel = dialogS.findViewById(R.id.btn_close_settings);

        ImageView btn_sound_effects = dialogS.findViewById(R.id.btn_sound_effects);
        ImageView btn_music = dialogS.findViewById(R.id.btn_music);

        txtSettingSh.getPaint().setStyle(Paint.Style.STROKE);
        txtSettingSh.getPaint().setStrokeWidth(7f);

        if(loadItemsMain.getSoundMusic()){
            btn_music.setImageResource(R.drawable.ic_icon_sound_enable);
        }else {
            btn_music.setImageResource(R.drawable.ic_icon_sound_disable);
        }

        if(loadItemsMain.getMusicSfx()){
            btn_sound_effects.setImageResource(R.drawable.ic_icon_sound_enable);
        }else {
            btn_sound_effects.setImageResource(R.drawable.ic_icon_sound_disable);
        }

        btn_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sountBtnActive();
                if(loadItemsMain.getSoundMusic()){
                    btn_music.setImageResource(R.drawable.ic_icon_sound_disable);
                    statusMusic = false;
                    loadItemsMain.setSoundMusic(statusMusic);
                }else {
                    btn_music.setImageResource(R.drawable.ic_icon_sound_enable);
                    statusMusic = true;
                    loadItemsMain.setSoundMusic(statusMusic);
                }
            }
        });

        btn_sound_effects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sountBtnActive();
                if(loadItemsMain.getMusicSfx()){
                    btn_sound_effects.setImageResource(R.drawable.ic_icon_sound_disable);
                    statusSoundEffect = false;
                    loadItemsMain.setMusicSfx(statusSoundEffect);
                }else {
                    btn_sound_effects.setImageResource(R.drawable.ic_icon_sound_enable);
                    statusSoundEffect = true;
                    loadItemsMain.setMusicSfx(statusSoundEffect);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogS.dismiss();
                sountBtnActive();
            }
        });

        dialogS.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogS.show();
    }

    /**
     * Reads cost, currency and aspect from element 0, so the list must not be empty. Example: 50
     * gems and a cost of 50 pays, leaving 0, while 49 gems shows "No gems". A video cost defers
     * the unlock to setRewardVideoComplete through the "items" case. Any other currency does
     * nothing.
     */
    public void buyShopAll(ArrayList<ListAspectsLock> itemsBuyItems,String id, String idFragmentBuy, int positionGetBuy){

        // Set before the ad is shown, so that completing the video unlocks this item.
        idBuyVideo = "items";
        this.idFragmentBuy = idFragmentBuy;
        this.positionGetBuy = positionGetBuy;
        this.itemsBuyItems = itemsBuyItems;

        String idCost = itemsBuyItems.get(0).getIdCost();
        int AspectCost = itemsBuyItems.get(0).getCostAspect();
        int idAspect = itemsBuyItems.get(0).getIdAspect();

        idAspectGet = idAspect;

        if(idCost.equalsIgnoreCase("video")){
            showVideoReward();

        }else if(idCost.equalsIgnoreCase("gems")){

            // The balance may equal the cost, which leaves 0. The item is unlocked only when paid:
            // the currency is deducted before updateBuy persists the unlock.
            if(loadItemsMain.getGemsNow() >= AspectCost){
                itemsBuyItems.get(0).setStatusUnlock(true);
                sendRewardGems(AspectCost,"reduce");
                updateBuy(idFragmentBuy,idAspect);
            }else {
                Toast.makeText(this,"No gems",Toast.LENGTH_SHORT).show();
            }
        }else if(idCost.equalsIgnoreCase("gold")){

            if(loadItemsMain.getGoldNow() >= AspectCost){
                itemsBuyItems.get(0).setStatusUnlock(true);
                sendRewardGold(AspectCost,"reduce");
                updateBuy(idFragmentBuy,idAspect);
            }else {
                Toast.makeText(this,"No gold",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the unlock by aspect id, then tells the screen that started the purchase to update
     * row positionGetBuy. An unknown screen id stores the unlock only.
     */
    public void updateBuy(String idFragment, int idAspect){

        loadItemsMain.setStatusUnlockItemsById(idAspect);

        switch (idFragment){
            case "skins_created":
                try{
                    updateFragmentSkinsCreated.UpdateBuySKin(positionGetBuy);
                }catch (NullPointerException ignored){ }
                break;
            case "skin_image":
                try{
                    updateFragmentSkinImage.UpdateBuyAspect(positionGetBuy);
                }catch (NullPointerException ignored){ }
                break;
            case "shop":
                try{
                    // The new project is saved, then the image editor opens 350 ms later with it
                    // as the current project. UpdateBuyBgSkin runs at once, before that timer
                    // fires.
                    loadItemsMain.addNewProyect(uiItems.getProyectById(idAspect));
                    new CountDownTimer(350,350){

                        @Override
                        public void onTick(long millisUntilFinished) { }

                        @Override
                        public void onFinish() {
                            idCurrentProyect = idAspect;
                            openNewFragment("skin_image",FragmentSkinImage);
                        }
                    }.start();

                    updateFragmentShop.UpdateBuyBgSkin(positionGetBuy);
                }catch (NullPointerException ignored){ }
                break;
            case "background":
                try{
                    updateFragmentBackgrounds.UpdateBuySkin(positionGetBuy);
                }catch (NullPointerException ignored){ }
                break;
            case "aspects":
                try{
                    updateFragmentAspects.UpdateBuyAspect(positionGetBuy);
                }catch (NullPointerException ignored){ }
                break;
            case "skin_finish":
                try{
                    updateFragmentSkinFinish.UpdateBuyBgSkin(positionGetBuy);
                }catch (NullPointerException ignored){ }
                break;
            case "icons":
                try{
                    updateFragmentIcons.UpdateBuyIcon(positionGetBuy);
                }catch (NullPointerException ignored){ }
                break;
            case "bg":
                try{
                    updateFragmentBg.UpdateBuyBgNew(positionGetBuy);
                }catch (NullPointerException ignored){ }
                break;
        }
    }

    /**
     * Refreshes the home screen, for example after the name changes. Nothing happens before home
     * has registered.
     */
    public void updateFullNameHome(){
        try{
            updateFragmentHome.UpdateHome();
        }catch (NullPointerException ignored){ }
    }

    /**
     * Pre-fills the field and shows the panel. btn_send later passes the text to the setter chosen
     * by id.
     */
    public void showEditTextContent(String id,String txtQue,String contentTxt){
        edit_text_set_content.setText(contentTxt);
        idContent = id;
        txt_edit.setText(txtQue);
        txt_edit_sh.setText(txtQue);
        linear_edit_content.setVisibility(View.VISIBLE);
    }

    /**
     * Both Unity placements are loaded only after initialization succeeds. A failed init leaves
     * both flags false, so callers fall back to MAX.
     */
    public void InitiInstertitialUnityAds(){

        UnityAds.initialize(this, GameId, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                loadAd(true);
                loadAd(false);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

            }
        });
    }

    /**
     * Sets or clears the matching flag, which is the only way the code knows a Unity ad is ready.
     * A failed load is not retried here.
     */
    private void loadAd(boolean isInstertitialAd) {
        UnityAds.load(isInstertitialAd ? interstitialPlacementId : rewardedPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {

                if(isInstertitialAd){
                    VerificationLoadInstertitialAdUnity = true;
                }else {
                    VerificationLoadRewardedAdUnity = true;
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

                if(isInstertitialAd){
                    VerificationLoadInstertitialAdUnity = false;
                }else {
                    VerificationLoadRewardedAdUnity = false;
                }
            }
        });

    }
    /**
     * Unity path. A failed rewarded show clears VerificationAdsLimit. Any completion, whether
     * interstitial or rewarded, starts the same cooldown as a hidden MAX rewarded ad. The reward
     * is given only when the state is COMPLETED. Either way the used placement counts as not
     * loaded and is loaded again, as the MAX listeners do, and an interstitial's countdown overlay
     * is closed.
     */
    private void showAd(boolean isInstertitialAd) {
        UnityAds.show(this, isInstertitialAd ? interstitialPlacementId : rewardedPlacementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                if(!isInstertitialAd){
                    VerificationAdsLimit = false;
                }
                closeUnityAd(isInstertitialAd);
            }

            @Override
            public void onUnityAdsShowStart(String s) {

            }

            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                if(!isInstertitialAd){
                    if(unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)){
                        setRewardVideoComplete();
                    }else {
                        Toast.makeText(MainActivity.this, "Video not completed", Toast.LENGTH_SHORT).show();
                    }
                }

                ValueAdsLimit = MaxRewardedVideoWait;
                handler.postDelayed(adsLimitCountdown,2000);
                VerificationAdsLimit = true;
                closeUnityAd(isInstertitialAd);
            }
        });
    }

    /**
     * Clears the ready flag for the used placement and loads it again. For an interstitial it also
     * stops the overlay countdown.
     */
    private void closeUnityAd(boolean isInstertitialAd) {
        if(isInstertitialAd){
            VerificationLoadInstertitialAdUnity = false;
            handlerInt.removeCallbacksAndMessages(null);
            LinearAdsInt.setVisibility(View.GONE);
        }else {
            VerificationLoadRewardedAdUnity = false;
        }
        loadAd(isInstertitialAd);
    }

    /**
     * Dispatches on idBuyVideo. skin_get and items both end in updateBuy, and items also marks
     * element 0 unlocked. The gems, gold and mega_box cases open the box screen and pass it a
     * status code with valueMoreValue or 0. Any other id grants nothing.
     */
    public void setRewardVideoComplete(){

        switch (idBuyVideo){
            case "skin_get":
                updateBuy(idFragmentBuy,idAspectGet);
                break;
            case "gems":
                openNewFragment("open_box",FragmentOpenBox);
                UpdateOpenBoxGetReward(6,valueMoreValue,"null");
                break;
            case "gold":
                openNewFragment("open_box",FragmentOpenBox);
                UpdateOpenBoxGetReward(5,valueMoreValue,"null");
                break;
            case "items":
                itemsBuyItems.get(0).setStatusUnlock(true);
                updateBuy(idFragmentBuy,idAspectGet);
                break;
            case "mega_box":
                NumberRepeat = 3;
                openNewFragment("open_box",FragmentOpenBox);
                UpdateOpenBoxGetReward(4,0,"null");
                VerificationNewReward = true;

                break;

        }
    }

    /**
     * The two networks alternate. Example: with the flag at 1 and MAX ready, MAX is shown and the
     * flag becomes 2, so the next call tries Unity first. If neither network is ready, the flag is
     * set to favour the other network next time and no overlay is shown.
     */
    public void ShowAddIntertitial(){

        if(DisplayInstertitialAd == 1){

            if(interstitialAd.isReady()){
                // The overlay shows a countdown, and the ad opens 2500 ms later. adsIntCountdown ticks at
                // 1000 ms and 2000 ms, showing 2s and then 1s before the ad appears.
                LinearAdsInt.setVisibility(View.VISIBLE);
                ValueAdsLimitInt = 3;
                handlerInt.postDelayed(adsIntCountdown,1000);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Runs 2500 ms after the overlay appears. isReady is not checked again at
                        // this point.
                        interstitialAd.showAd();
                    }
                }, 2500);

                DisplayInstertitialAd = 2;

            }else {
                if(VerificationLoadInstertitialAdUnity){
                    LinearAdsInt.setVisibility(View.VISIBLE);
                    ValueAdsLimitInt = 3;
                    handlerInt.postDelayed(adsIntCountdown,1000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAd(true);
                        }
                    }, 2500);

                    DisplayInstertitialAd = 1;

                }else {
                    // removeCallbacksAndMessages(null) drops every pending tick on handlerInt.
                    // This is the only way adsIntCountdown stops, because that runnable always reposts
                    // itself.
                    handlerInt.removeCallbacksAndMessages(null);
                    LinearAdsInt.setVisibility(View.GONE);
                    DisplayInstertitialAd = 2;
                }
            }
        }else {

            if(VerificationLoadInstertitialAdUnity){
                LinearAdsInt.setVisibility(View.VISIBLE);
                ValueAdsLimitInt = 3;
                handlerInt.postDelayed(adsIntCountdown,1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAd(true);
                    }
                }, 2500);

                DisplayInstertitialAd = 1;

            }else {
                if(interstitialAd.isReady()){
                    LinearAdsInt.setVisibility(View.VISIBLE);
                    ValueAdsLimitInt = 3;
                    handlerInt.postDelayed(adsIntCountdown,1000);

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            interstitialAd.showAd();
                        }
                    }, 2500);

                    DisplayInstertitialAd = 2;

                }else {
                    handlerInt.removeCallbacksAndMessages(null);
                    LinearAdsInt.setVisibility(View.GONE);
                    DisplayInstertitialAd = 1;
                }
            }
        }
    }

    /**
     * During cooldown only the banner is shown. Otherwise displayVideo picks the first network: 1
     * tries MAX and then Unity, and other values try Unity and then MAX. A MAX ad that is not
     * ready is asked to load again. When neither is ready, a toast appears and displayVideo is set
     * to favour the next attempt.
     */
    public void showVideoReward(){

        if(!VerificationAdsLimit){
            if(displayVideo == 1){
                if(rewardedAd != null){
                    if (rewardedAd.isReady()) {
                        rewardedAd.showAd();
                        displayVideo = 2;
                    }else {
                        rewardedAd.loadAd();
                        if(VerificationLoadRewardedAdUnity){
                            showAd(false);
                            displayVideo = 1;
                        }else {
                            Toast.makeText(this,  getString(R.string.ads_failed_load), Toast.LENGTH_SHORT).show();
                            displayVideo = 2;
                        }
                    }
                }else {
                    // With no MAX instance yet, it is created here for the next request, and Unity
                    // is tried for this one.
                    loadRewardedMax();
                    loadRewardedMax();
                    if(VerificationLoadRewardedAdUnity){
                        showAd(false);
                        displayVideo = 1;
                    }else {
                        Toast.makeText(this,  getString(R.string.ads_failed_load), Toast.LENGTH_SHORT).show();
                        displayVideo = 2;
                    }
                }
            }else {

                if(VerificationLoadRewardedAdUnity){
                    showAd(false);
                    displayVideo = 1;
                }else {
                    if(rewardedAd != null){
                        if (rewardedAd.isReady()) {
                            rewardedAd.showAd();
                            displayVideo = 2;
                        }else {
                            // When Unity is unavailable and MAX is not ready, this request fails
                            // with a toast, and the next request starts with MAX.
                            rewardedAd.loadAd();
                            Toast.makeText(this,  getString(R.string.ads_failed_load), Toast.LENGTH_SHORT).show();
                            displayVideo = 1;
                        }
                    }else {
                        Toast.makeText(this, getString(R.string.ads_failed_load), Toast.LENGTH_SHORT).show();
                        displayVideo = 1;
                    }

                }
            }

        }else {

            LinearAdsLimit.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearAdsLimit.setVisibility(View.GONE);
                }
            },3500);
        }
    }

    /**
     * The image is a drawable resource id. The download button closes the dialog and opens the
     * store listing for the package name nameApp.
     */
    public void showDownLoadApp(int image, String nameApp){

        dialogAppDown.setContentView(R.layout.menu_download_app);

        TextView txtTitleSh = dialogAppDown.findViewById(R.id.txtTitleSh);
        TextView txtEditDialogSh = dialogAppDown.findViewById(R.id.txtEditDialogSh);
        TextView txt_accept_sh = dialogAppDown.findViewById(R.id.txt_accept_sh);
        TextView txt_later_sh = dialogAppDown.findViewById(R.id.txt_later_sh);
        ImageView btnDownLoadApp = dialogAppDown.findViewById(R.id.btn_download);
        ImageView btnCancel = dialogAppDown.findViewById(R.id.btn_cancel);
        ImageView imageNewFull = dialogAppDown.findViewById(R.id.imageNewFull);

        imageNewFull.setImageResource(image);

        txt_accept_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_accept_sh.getPaint().setStrokeWidth(7f);

        txt_later_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_later_sh.getPaint().setStrokeWidth(7f);

        txtTitleSh.getPaint().setStyle(Paint.Style.STROKE);
        txtTitleSh.getPaint().setStrokeWidth(7f);

        txtEditDialogSh.getPaint().setStyle(Paint.Style.STROKE);
        txtEditDialogSh.getPaint().setStrokeWidth(7f);

        btnDownLoadApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sountBtnActive();
                dialogAppDown.dismiss();

                try{
                    // Open the store app, fall back to the web page if it is missing
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+nameApp)));
                } catch (ActivityNotFoundException e) {
                    // If the store app is missing, the same listing opens in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+nameApp)));
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAppDown.dismiss();
                sountBtnActive();
            }
        });

        dialogAppDown.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogAppDown.show();
    }

    /**
     * Resolves a color resource. If one of the caught exceptions is thrown it returns 0, which is
     * fully transparent.
     */
    public int getColorById(int id){
        int ColorId;
        try{
            ColorId = ContextCompat.getColor(this,id);
        }catch (NullPointerException | IllegalStateException ignored){
            ColorId = 0;
        }
        return ColorId;
    }

    /**
     * The five sound methods below read the stored effects setting, not statusSoundEffect. They
     * add to valueInstertitial without checking the threshold, so an ad waits for the next
     * starSound call.
     */
    public void starSoundEnterBox(){
        if(loadItemsMain.getMusicSfx()){
            try{
                mdboxEnter.start();
            }catch (Exception ignored){}
        }
        valueInstertitial += 1;
    }

    public void starSoundCoins(){
        if(loadItemsMain.getMusicSfx()){
            try{
                mdGetCoins.start();
            }catch (Exception ignored){}
        }
        valueInstertitial += 1;
    }

    public void starSoundGems(){
        if(loadItemsMain.getMusicSfx()){
            try{
                mdGetGems.start();
            }catch (Exception ignored){}
        }
        valueInstertitial += 1;
    }

    public void starSoundNewBrawler(){
        if(loadItemsMain.getMusicSfx()){
            try{
                mdNewBrawler.start();
            }catch (Exception ignored){}
        }
        valueInstertitial += 1;
    }

    public void starSoundReveAl(){
        if(loadItemsMain.getMusicSfx()){
            try{
                mdRevealNew.start();
            }catch (Exception ignored){}
        }
        valueInstertitial += 1;
    }

    public void SoundEffectNotBox(){
        if(loadItemsMain.getMusicSfx()){
            try{
                mediaPBtns.start();
            }catch (Exception ignored){}
        }
        valueInstertitial += 1;
    }

    /**
     * "aument" adds, compared ignoring case, and any other string subtracts. There is no lower
     * bound, so callers check the balance first. The new value is stored and shown.
     */
    public void sendRewardGold(int amaunt, String aumentReduce){
        int aumentAmaunt = loadItemsMain.getGoldNow();
        if(aumentReduce.equalsIgnoreCase("aument")){
            aumentAmaunt += amaunt;
        }else {
            aumentAmaunt = aumentAmaunt - amaunt;
        }
        loadItemsMain.setGoldNow(aumentAmaunt);
        txtGoldNow.setText(String.valueOf(aumentAmaunt));
    }

    /**
     * Same rule as sendRewardGold, applied to gems.
     */
    public void sendRewardGems(int amaunt, String aumentReduce){

        int aumentAmaunt = loadItemsMain.getGemsNow();

        if(aumentReduce.equalsIgnoreCase("aument")){

            aumentAmaunt += amaunt;
        }else {
            aumentAmaunt = aumentAmaunt - amaunt;
        }
        loadItemsMain.setGemsNow(aumentAmaunt);
        txtGemsNow.setText(String.valueOf(aumentAmaunt));
    }

    /**
     * Forwards the reward to the box screen. If that screen has not registered, a toast appears
     * and the reward is not shown.
     */
    public void UpdateOpenBoxGetReward(int statusOpenBox, int val, String idBrawlerGet){

        try{
            updateBoxFragment.UpdateData(statusOpenBox, val,idBrawlerGet);
        }catch (NullPointerException ignored){
            Toast.makeText(this, "Find Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overridden with an empty body, so the back button does nothing and the fragment back stack
     * is never popped. Moving between screens happens only through openNewFragment.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Releases the eight sound players made in onCreate. A recreated activity makes its own, and a
     * late call on a released player is caught like a missing one.
     */
    @Override
    protected void onDestroy() {
        // The parent runs first, then the players are released. Null players are skipped.
        super.onDestroy();
        for (MediaPlayer player : new MediaPlayer[]{mediaPBtns, mediaPGetGems, mediaPSelectBrawler,
                mdNewBrawler, mdGetGems, mdGetCoins, mdboxEnter, mdRevealNew}) {
            if (player != null) {
                player.release();
            }
        }
    }
}
