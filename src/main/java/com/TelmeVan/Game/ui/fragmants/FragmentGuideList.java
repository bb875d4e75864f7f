/*
 * Shows a list of guides taken from the shared DATA config, with a rewarded-ad unlock dialog for
 * locked items and paced interstitials for unlocked ones. onViewCreated builds the list, plays the
 * entry animations, loads a Rewarded ad and registers back handling. A click stores its index in
 * position. Locked items go through the dialog, whose ad callbacks clear the lock in DATA, the
 * adapter and Shared storage. Unlocked items count toward the interstitial threshold before
 * navigate opens either a web view or the guide screen. The position field is read later by
 * asynchronous callbacks, so it always refers to the most recent click.
 */
package com.TelmeVan.Game.ui.fragmants;

import static com.TelmeVan.Game.utils.Config.DATA;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.adapters.GuideAdapter;
import com.TelmeVan.Game.ads.Rewarded;
import com.TelmeVan.Game.ui.FragmentsHolderUI;
import com.TelmeVan.Game.ui.GuideUI;
import com.TelmeVan.Game.ui.WebViewUI;
import com.TelmeVan.Game.utils.Internet;
import com.TelmeVan.Game.utils.Shared;
import com.TelmeVan.Game.utils.ViewsAndDialogs;

public class FragmentGuideList extends Fragment implements GuideAdapter.ItemClickListener {

    //general
    private View view;
    private Animation fade_in, fall_less_animation;
    private Dialog rewardedDialog;
    private ViewsAndDialogs viewsAndDialogs;

    //flags to run the entry animations only the first time, and to know whether the reward was already handled
    private boolean isFirstTime = true, isFirstTimeRecycleView = true, isComplete = false;

    //guideAdapter for recyclerView,position for select item which clicked by user, and click/clicksToShowInter to show inter
    private GuideAdapter guideAdapter;
    /**
     * position is overwritten on every click; clicks counts only clicks on unlocked items;
     * clicksToShowInter is the next click count at which an interstitial is due.
     */
    private int position, clicks = 0, clicksToShowInter;

    //rewarded ad
    private Rewarded adReward;

    public FragmentGuideList() {
        super(R.layout.fragmant_guide_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        viewsAndDialogs = new ViewsAndDialogs(getContext(), getActivity());
        fall_less_animation = AnimationUtils.loadAnimation(getContext(), R.anim.fall_anime_less);
        fade_in = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_anime);

        // Starts the threshold at the configured step; checkToShowInter raises it by the same step
        // each time it fires.
        clicksToShowInter = DATA.clicks_to_show_inter;

        // recyclerView must run before any click can arrive, because the reward callbacks and the
        // list refresh use guideAdapter.
        recyclerView();

        initialize();

        loadRewarded();

        onBackPressed();

        viewsAndDialogs.menuDialog(view);
    }

    private void initialize() {
        ImageView topImage = view.findViewById(R.id.top);
        TextView textView = view.findViewById(R.id.text);

        // The delayed animations run only on the first view creation of this instance; a recreated
        // view just shows the views at once.
        if (isFirstTime) {
            isFirstTime = false;
            new Handler().postDelayed(() -> {
                topImage.startAnimation(fade_in);
                topImage.setVisibility(View.VISIBLE);
            }, 500);
            new Handler().postDelayed(() -> {
                textView.startAnimation(fall_less_animation);
                textView.setVisibility(View.VISIBLE);
            }, 1000);
        } else {
            topImage.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        this.position = position;
        Internet internet = new Internet(getContext());

        // A locked guide is not counted toward the interstitial and needs a network connection
        // before the unlock dialog can open.
        if (DATA.guides.get(this.position).isLocked()) {
            if (internet.isNetworkAvailable())
                rewardedDialog();
            else
                internet.showNoInternetDialog();
        } else {
            clicks++;
            checkToShowInter();
        }

    }

    private void rewardedDialog() {
        rewardedDialog = new Dialog(getContext());

        rewardedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardedDialog.setCancelable(true);
        rewardedDialog.setContentView(R.layout.dialog_watch_unlock_guide_item);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        // Copies the current window attributes first so that only the width, height and gravity
        // set below change.
        lp.copyFrom(rewardedDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.CENTER;

        rewardedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardedDialog.getWindow().setAttributes(lp);

        rewardedDialog.show();

        TextView titleText = rewardedDialog.findViewById(R.id.rewardedTitle);
        ProgressBar loadingBar = rewardedDialog.findViewById(R.id.loadingRewarded);
        CardView watchAdButton = rewardedDialog.findViewById(R.id.watchAdButton);
        ImageView closeButton = rewardedDialog.findViewById(R.id.closeRewarded);

        // The short delay lets the click animation play before the dialog closes.
        viewsAndDialogs.clickAnimation(closeButton, v -> new Handler().postDelayed(() -> {
            watchAdButton.setVisibility(View.VISIBLE);
            rewardedDialog.dismiss();
        }, 50));
        // Restores the watch button whenever the dialog is dismissed, since a click hides it.
        rewardedDialog.setOnDismissListener(dialog -> watchAdButton.setVisibility(View.VISIBLE));

        watchAdButton.setOnClickListener(v -> {
            watchAdButton.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            // Waits two seconds with the spinner shown before asking the ad to show.
            new Handler().postDelayed(() -> {
                showRewarded(watchAdButton, titleText);
                loadingBar.setVisibility(View.GONE);
            }, 2000);
        });

        rewardedDialog.show();
    }

    //show rewarded ad
    private void showRewarded(CardView button, TextView textRewarded) {
        // The listener is replaced on each call, so only the latest dialog's button and title
        // react to ad events.
        adReward.setRewardedListener(new Rewarded.RewardedListener() {
            @Override
            public void onRewardedCompleted() {
                // onRewardedCompleted and onAdClosed share this guard, so whichever fires first
                // unlocks the item and the other does nothing. It also reloads the ad, saves the
                // unlocked state under the guide id and closes the dialog.
                if (!isComplete) {
                    Log.d("TAG_REW", "locked complete");
                    DATA.guides.get(position).setLocked(false);
                    guideAdapter.notifyItemChanged(position);
                    adReward.rewardedState = 0;
                    Shared.setLocked(requireContext(), DATA.guides.get(position).getId(), false);
                    adReward.loadRewarded();
                    isComplete = true;
                    rewardedDialog.dismiss();
                }
            }
            @Override
            public void onRewardedFailed() {
                Log.d("TAG_REW", "locked failed");
                button.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
                // Stores state 2 here, whereas a successful unlock resets it to 0; navigate passes
                // the value to GuideUI.
                adReward.rewardedState = 2;
            }

            @Override
            public void onAdClosed() {
                if (!isComplete) {
                    Log.d("TAG_REW", "locked closed");
                    DATA.guides.get(position).setLocked(false);
                    guideAdapter.notifyItemChanged(position);
                    adReward.rewardedState = 0;
                    Shared.setLocked(requireContext(), DATA.guides.get(position).getId(), false);
                    adReward.loadRewarded();
                    isComplete = true;
                    rewardedDialog.dismiss();
                }
            }
        });

        // If rewardedState still equals 1 one second after the show request, the button is hidden
        // and the not-available text is shown.
        new Handler().postDelayed(() -> {
            if (adReward.rewardedState == 1) {
                Log.d("TAG_REW", "rewardedState == 1");
                button.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
            }
        }, 1000);

        // Cleared right before showing, so each new show can unlock once.
        isComplete = false;
        adReward.showRewarded();
    }

    //method to know when to show inter
    private void checkToShowInter() {
        // Zero turns interstitials off and one shows one on every click. Any other value shows one
        // only when clicks reaches the threshold. For example, with a step of 3, clicks 1 and 2
        // navigate, click 3 shows an ad and moves the threshold to 6, and click 6 shows the next
        // one.
        if (clicksToShowInter == 0)
            navigate();
        else if (clicksToShowInter == 1)
            showInter();
        else if (clicksToShowInter == clicks) {
            showInter();
            clicksToShowInter += DATA.clicks_to_show_inter;
        } else
            navigate();
    }

    private void showInter() {
        // Without an activity or a loaded interstitial, navigation goes ahead at once. Otherwise
        // navigate runs from the interstitial listener after the ad.
        if (getActivity() == null || ((FragmentsHolderUI) getActivity()).inter == null) {
            navigate();
            return;
        }
        ((FragmentsHolderUI) getActivity()).inter.setOnInterListener(() -> navigate());

        ((FragmentsHolderUI) getActivity()).inter.showInterstitial();
    }

    private void recyclerView() {
        RecyclerView recycler = view.findViewById(R.id.recyclerView);

        if (isFirstTimeRecycleView) {
            isFirstTimeRecycleView = false;
            new Handler().postDelayed(() -> {
                recycler.startAnimation(fade_in);
                recycler.setVisibility(View.VISIBLE);
            }, 500);
        } else {
            recycler.setVisibility(View.VISIBLE);
        }

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter takes its items itself; this fragment only receives the clicks.
        guideAdapter = new GuideAdapter(getContext(), getActivity());

        guideAdapter.setClickListener(this);

        recycler.setAdapter(guideAdapter);
    }

    //open the selected guide (web page or guide screen with its position and the rewarded ad state)
    private void navigate() {
        // Web guides send only their URL. Other guides send their list index and the current
        // rewarded ad state.
        if (DATA.guides.get(position).isWeb()) {
            Intent webIntent = new Intent(this.getContext(), WebViewUI.class);
            webIntent.putExtra("URL", DATA.guides.get(position).getWeb_url());
            // Both screens use request code 2; onActivityResult looks only at the result code.
            startActivityForResult(webIntent, 2);
        } else {
            Intent intent = new Intent(getContext(), GuideUI.class);
            intent.putExtra("position", position);
            intent.putExtra("result", adReward.rewardedState);
            startActivityForResult(intent, 2);
        }
        // The host activity's banner is destroyed every time a guide is opened.
        if (getActivity() != null)
            ((FragmentsHolderUI) getActivity()).destroyBanner();
    }

    private void onBackPressed() {
        // Tied to the view, so a recreated view does not add a second callback.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Resets the interstitial threshold to its first step before closing the host
                // activity; the click counter itself is not reset.
                clicksToShowInter = DATA.clicks_to_show_inter;
                if (getActivity() != null) getActivity().finish();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 from either opened screen makes the rewarded ad load again.
        if (resultCode == 2) adReward.loadRewarded();
    }

    private void loadRewarded() {
        // A new Rewarded instance is made for each view creation, and loading starts at once, so
        // an ad can be ready before the first unlock dialog.
        adReward = new Rewarded(getContext(), getActivity());
        adReward.loadRewarded();
    }
}
