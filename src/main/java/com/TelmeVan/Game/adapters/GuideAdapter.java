/*
 * Builds the scrolling list of guide rows straight from the global list in Config.DATA.guides,
 * picking one of five row layouts per entry: a Facebook native ad, a native ad from another
 * network in a shared template, a locked guide, a web guide or a plain guide. getItemViewType and
 * onBindViewHolder read the same item flags and the same network name, so the view type chosen for
 * a row decides which holder class the bind step casts to. Guide rows show a title, a Glide image
 * whose loading animation is hidden once it is ready, and a like toggle whose count and state
 * persist through Shared under keys built from the item id. Ad rows start a fresh network request
 * each time they are bound and reveal their ad views only when one arrives. Row taps go to an
 * optional ItemClickListener that can be set at any time.
 */
package com.TelmeVan.Game.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.ads.nativeTemplate.NativeTemplateStyle;
import com.TelmeVan.Game.ads.nativeTemplate.TemplateView;
import com.TelmeVan.Game.items.ItemGuide;
import com.TelmeVan.Game.utils.Config;
import com.TelmeVan.Game.utils.Shared;
import com.TelmeVan.Game.utils.ViewsAndDialogs;
import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.gfx.adPromote.Interfaces.OnNativeListener;
import com.gfx.adPromote.NativePromote;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps no list of its own; every count and lookup goes to Config.DATA.guides, so that
 * list must be filled before the RecyclerView asks for rows, and any change to it must be followed
 * by the usual notify calls.
 */
public class GuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setClickListener is called; while null, taps on rows do nothing.
     */
    private ItemClickListener clickListener;
    private final LayoutInflater inflater;
    private final Context context;
    private final Activity activity;
    /**
     * Used only by the row holders, which hand it their card and the tap action to run.
     */
    private ViewsAndDialogs viewsAndDialogs;
    /**
     * One field shared by every native row that uses AppLovin, holding the ad that loaded most
     * recently so it can be destroyed when the next one loads.
     */
    private MaxAd nativeAdApplovin;

    /**
     * The context is used for inflating, Glide and the Shared store; the activity is used for
     * resources, strings and the AppLovin views.
     */
    public GuideAdapter(Context context, Activity activity) {
        inflater= LayoutInflater.from(context);
        this.context=context;
        this.activity=activity;
        viewsAndDialogs=new ViewsAndDialogs(context,activity);
    }
    @Override
    public int getItemViewType(int position) {
        // The order of checks sets priority: a native entry becomes an ad row whatever its other
        // flags, and a locked entry becomes a locked row even if it is also a web entry. For
        // example, an entry with isNative true and Native set to "admob" gives 3, while one with
        // isLocked and isWebUI both true gives 2.
        if (Config.DATA.guides.get(position).isNative() && Config.DATA.Native.equals("facebook"))
            return 4;
        else if (Config.DATA.guides.get(position).isNative())
            return 3;
        else if (Config.DATA.guides.get(position).isLocked())
            return 2;
        else if (Config.DATA.guides.get(position).isWebUI())
            return 1;
        else
            return 0;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view;
        // The numbers must match those from getItemViewType; any value other than 1 to 4 falls
        // through to the plain guide row.
        if (viewType == 4) {
            // The root of this layout is cast to NativeAdLayout because the Facebook holder
            // registers the ad against that root view.
            NativeAdLayout facebookNativeLayout = (NativeAdLayout) inflater.inflate(R.layout.row_native_meta,parent,false);
            return new FacebookNativeAdViewHolder(facebookNativeLayout);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.row_native_item,parent,false);
            return new NativeAdViewHolder(view);
        }else if (viewType == 2){
            view=inflater.inflate(R.layout.row_guide_locked,parent,false);
            return new LockedItemViewHolder(view);
        }else if (viewType == 1){
            view=inflater.inflate(R.layout.row_guide_web,parent,false);
            return new WebItemViewHolder(view);
        }
        else {
            view=inflater.inflate(R.layout.row_guide,parent,false);
            return new ItemViewHolder(view);
        }
    }
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder h, int position) {
        // The branches below give the same choice as getItemViewType (native, then locked, then
        // web, then plain), so every cast lands on the holder type created for that row.
        ItemGuide item=Config.DATA.guides.get(position);
        if (item.isNative()) {
            // Native must hold the same value as when the holder was created; if it changed in
            // between, the cast would meet the other native holder type.
            if (Config.DATA.Native.equals("facebook")) {
                FacebookNativeAdViewHolder holder = (FacebookNativeAdViewHolder) h;
                loadFacebookNative(holder);
            } else {
                NativeAdViewHolder holder = (NativeAdViewHolder) h;
                // Any network name other than these three only hides the placeholder and loads no
                // ad.
                switch (Config.DATA.Native) {
                    case "custom":
                        loadGFXNative(holder);
                        break;
                    case "admob":
                        loadAdmobNative(holder);
                        break;
                    case "applovin":
                        loadApplovinNative(holder);
                        break;
                    default:
                        holder.nativeTempView.setVisibility(View.GONE);
                        break;
                }
            }
        }else if (item.isWebUI() && !item.isLocked()){
            WebItemViewHolder holder=(WebItemViewHolder) h;
            holder.itemTitle.setText(item.getTitle());
            // Glide shows a quarter-size thumbnail first. Both callbacks return false so Glide
            // still puts the result into the image view itself; on failure the loading animation
            // is left showing.
            Glide.with(context).load(item.getImage()).thumbnail(0.25f)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.animationView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.itemImage);
            // Likes are stored per item under keys built from the id, e.g. id 7 gives "7_likes"
            // and "7_liked". The bundled like count is only the default until the first click
            // saves a value; the saved count is kept on the item so a later tap counts from it.
            int likes =Shared.getInt(context, item.getId()+"_likes",item.getLikes());
            item.setLikes(likes);
            holder.likes.setText(likes +" "+ activity.getString(R.string.likes));
            // Items never liked on this device have no stored flag and read as not liked.
            boolean liked=Shared.getBoolean(context,item.getId()+"_liked",false);
            // Only one of the two buttons is visible at a time: the like button marks the liked
            // state and the dislike button the not-liked state.
            if (liked)
                setLikeWebItem(holder);
            else {
                // A recycled holder may still show an earlier item's like.
                holder.likeButton.setVisibility(View.GONE);
                holder.dislikeButton.setVisibility(View.VISIBLE);
            }
            // The last row is checked before the first. In a one-item list, position 0 takes only
            // the bottom-margin branch and gets the usual top margin.
            if (position == Config.DATA.guides.size()-1) {
                int margin=(int) activity.getResources().getDimension(R.dimen.last_item_in_list_bottom_margin);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
                // Holders are recycled, so the branches reset the margins that the others change.
                // Without that, a holder that was once the first or last row would carry the extra
                // space to other positions.
                params.setMargins(params.leftMargin, (int) activity.getResources().getDimension(R.dimen.item_in_list_top_margin), params.rightMargin, margin);
                holder.parent.setLayoutParams(params);
            }else if (position == 0){
                int margin=(int) activity.getResources().getDimension(R.dimen.first_item_in_list_top_margin);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
                params.setMargins(params.leftMargin, margin, params.rightMargin, 0);
                holder.parent.setLayoutParams(params);
            }else{
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
                params.setMargins(params.leftMargin, (int) activity.getResources().getDimension(R.dimen.item_in_list_top_margin), params.rightMargin, 0);
                holder.parent.setLayoutParams(params);
            }
            // The click listeners are set again on every bind, replacing those of the item this
            // holder showed before, so taps always change the item now on screen.
            reactionWebItem(holder,item);
        }else if (item.isLocked()) {
            // Locked items differ from others here only in their layout; what happens when one is
            // opened is up to the click listener.
            LockedItemViewHolder holder=(LockedItemViewHolder) h;
            holder.itemTitle.setText(item.getTitle());
            // Same image, like-count and margin steps as the web branch, run against the locked
            // row's views.
            Glide.with(context).load(item.getImage()).thumbnail(0.25f)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.animationView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.itemImage);
            int likes =Shared.getInt(context, item.getId()+"_likes",item.getLikes());
            item.setLikes(likes);
            holder.likes.setText(likes +" "+ activity.getString(R.string.likes));
            boolean liked=Shared.getBoolean(context,item.getId()+"_liked",false);
            if (liked)
                setLikeLockedItem(holder);
            else {
                holder.likeButton.setVisibility(View.GONE);
                holder.dislikeButton.setVisibility(View.VISIBLE);
            }
            if (position == Config.DATA.guides.size()-1) {
                int margin=(int) activity.getResources().getDimension(R.dimen.last_item_in_list_bottom_margin);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
                params.setMargins(params.leftMargin, (int) activity.getResources().getDimension(R.dimen.item_in_list_top_margin), params.rightMargin, margin);
                holder.parent.setLayoutParams(params);
            }else if (position == 0){
                int margin=(int) activity.getResources().getDimension(R.dimen.first_item_in_list_top_margin);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
                params.setMargins(params.leftMargin, margin, params.rightMargin, 0);
                holder.parent.setLayoutParams(params);
            }else{
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
                params.setMargins(params.leftMargin, (int) activity.getResources().getDimension(R.dimen.item_in_list_top_margin), params.rightMargin, 0);
                holder.parent.setLayoutParams(params);
            }
            reactionLockedItem(holder,item);
        }else{
            // Plain guide rows, reached when the item is neither native, locked nor web.
            ItemViewHolder holder=(ItemViewHolder) h;
            holder.itemTitle.setText(item.getTitle());
            // Same image, like-count and margin steps as the other guide branches, run against the
            // plain row's views.
            Glide.with(context).load(item.getImage()).thumbnail(0.25f)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.animationView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.itemImage);
            int likes =Shared.getInt(context, item.getId()+"_likes",item.getLikes());
            item.setLikes(likes);
            holder.likes.setText(likes +" "+ activity.getString(R.string.likes));
            boolean liked=Shared.getBoolean(context,item.getId()+"_liked",false);
            if (liked)
                setLikeItem(holder);
            else {
                holder.likeButton.setVisibility(View.GONE);
                holder.dislikeButton.setVisibility(View.VISIBLE);
            }
            if (position == Config.DATA.guides.size()-1) {
                int margin=(int) activity.getResources().getDimension(R.dimen.last_item_in_list_bottom_margin);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
                params.setMargins(params.leftMargin, (int) activity.getResources().getDimension(R.dimen.item_in_list_top_margin), params.rightMargin, margin);
                holder.parent.setLayoutParams(params);
            }else if (position == 0){
                int margin=(int) activity.getResources().getDimension(R.dimen.first_item_in_list_top_margin);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
                params.setMargins(params.leftMargin, margin, params.rightMargin, 0);
                holder.parent.setLayoutParams(params);
            }else{
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
                params.setMargins(params.leftMargin, (int) activity.getResources().getDimension(R.dimen.item_in_list_top_margin), params.rightMargin, 0);
                holder.parent.setLayoutParams(params);
            }
            reactionItem(holder,item);
        }
    }
    /**
     * Tapping the visible like button removes the like and tapping the visible dislike button adds
     * it; since each tap swaps which button is shown, taps alternate between +1 and -1. Example:
     * id 7 with 12 likes and not liked; a tap on dislike shows 13 and stores "7_likes" = 13 and
     * "7_liked" = true, and a tap on the like button that then appears brings it back to 12 and
     * false.
     */
    private void reactionItem(ItemViewHolder holder, ItemGuide item) {
        holder.likeButton.setOnClickListener(v -> {
            // The in-memory count changes first so the label and the stored value get the same
            // number.
            item.setLikes(item.getLikes() - 1);
            holder.likes.setText(item.getLikes() + " " + activity.getString(R.string.likes));
            Shared.setInt(context,item.getId()+"_likes",item.getLikes());
            Shared.setBoolean(context,item.getId()+"_liked",false);
            holder.likeButton.setSelected(false);
            holder.dislikeButton.setSelected(true);
            holder.dislikeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_and_dislike_anime);
            holder.dislikeButton.startAnimation(animation);
        });
        holder.dislikeButton.setOnClickListener(v -> {
            item.setLikes(item.getLikes() + 1);
            holder.likes.setText(item.getLikes() + " " + activity.getString(R.string.likes));
            Shared.setInt(context,item.getId()+"_likes",item.getLikes());
            Shared.setBoolean(context,item.getId()+"_liked",true);
            holder.likeButton.setSelected(true);
            holder.dislikeButton.setSelected(false);
            holder.dislikeButton.setVisibility(View.GONE);
            holder.likeButton.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_and_dislike_anime);
            holder.likeButton.startAnimation(animation);
        });
    }
    /**
     * Restores the liked look on bind without touching the count; the animation plays each time a
     * liked row is bound, such as when it scrolls back into view.
     */
    private void setLikeItem(ItemViewHolder holder) {
        holder.likeButton.setSelected(true);
        holder.dislikeButton.setSelected(false);
        holder.dislikeButton.setVisibility(View.GONE);
        holder.likeButton.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_and_dislike_anime);
        holder.likeButton.startAnimation(animation);
    }
    /**
     * Same toggle as reactionItem for the locked row; the three guide holders share no common base
     * type, so each has its own copy.
     */
    private void reactionLockedItem(LockedItemViewHolder holder, ItemGuide item) {
        holder.likeButton.setOnClickListener(v -> {
            item.setLikes(item.getLikes() - 1);
            holder.likes.setText(item.getLikes() + " " + activity.getString(R.string.likes));
            Shared.setInt(context,item.getId()+"_likes",item.getLikes());
            Shared.setBoolean(context,item.getId()+"_liked",false);
            holder.likeButton.setSelected(false);
            holder.dislikeButton.setSelected(true);
            holder.dislikeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_and_dislike_anime);
            holder.dislikeButton.startAnimation(animation);
        });
        holder.dislikeButton.setOnClickListener(v -> {
            item.setLikes(item.getLikes() + 1);
            holder.likes.setText(item.getLikes() + " " + activity.getString(R.string.likes));
            Shared.setInt(context,item.getId()+"_likes",item.getLikes());
            Shared.setBoolean(context,item.getId()+"_liked",true);
            holder.likeButton.setSelected(true);
            holder.dislikeButton.setSelected(false);
            holder.dislikeButton.setVisibility(View.GONE);
            holder.likeButton.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_and_dislike_anime);
            holder.likeButton.startAnimation(animation);
        });
    }
    /**
     * Liked look for a locked row, matching setLikeItem.
     */
    private void setLikeLockedItem(LockedItemViewHolder holder) {
        holder.likeButton.setSelected(true);
        holder.dislikeButton.setSelected(false);
        holder.dislikeButton.setVisibility(View.GONE);
        holder.likeButton.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_and_dislike_anime);
        holder.likeButton.startAnimation(animation);
    }
    /**
     * Same toggle as reactionItem for the web row.
     */
    private void reactionWebItem(WebItemViewHolder holder, ItemGuide item) {
        holder.likeButton.setOnClickListener(v -> {
            item.setLikes(item.getLikes() - 1);
            holder.likes.setText(item.getLikes() + " " + activity.getString(R.string.likes));
            Shared.setInt(context,item.getId()+"_likes",item.getLikes());
            Shared.setBoolean(context,item.getId()+"_liked",false);
            holder.likeButton.setSelected(false);
            holder.dislikeButton.setSelected(true);
            holder.dislikeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_and_dislike_anime);
            holder.dislikeButton.startAnimation(animation);
        });
        holder.dislikeButton.setOnClickListener(v -> {
            item.setLikes(item.getLikes() + 1);
            holder.likes.setText(item.getLikes() + " " + activity.getString(R.string.likes));
            Shared.setInt(context,item.getId()+"_likes",item.getLikes());
            Shared.setBoolean(context,item.getId()+"_liked",true);
            holder.likeButton.setSelected(true);
            holder.dislikeButton.setSelected(false);
            holder.dislikeButton.setVisibility(View.GONE);
            holder.likeButton.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_and_dislike_anime);
            holder.likeButton.startAnimation(animation);
        });
    }
    /**
     * Liked look for a web row, matching setLikeItem.
     */
    private void setLikeWebItem(WebItemViewHolder holder) {
        holder.likeButton.setSelected(true);
        holder.dislikeButton.setSelected(false);
        holder.dislikeButton.setVisibility(View.GONE);
        holder.likeButton.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_and_dislike_anime);
        holder.likeButton.startAnimation(animation);
    }
    @Override
    public int getItemCount() {
        // Ad entries count as rows, so this is the number of guides plus native slots in the
        // global list.
        return Config.DATA.guides.size();
    }
    /**
     * Holders read the field when a tap happens, so setting it after rows exist still takes
     * effect.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Inner rather than static so its tap handler can reach the adapter's viewsAndDialogs and
     * clickListener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        CardView parent;
        ImageView itemImage;
        TextView itemTitle;
        LottieAnimationView animationView;
        TextView likes;
        ImageView likeButton;
        ImageView dislikeButton;
        ItemViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.parent);
            itemImage=itemView.findViewById(R.id.mainImage);
            itemTitle=itemView.findViewById(R.id.mainText);
            animationView=itemView.findViewById(R.id.animationView);
            likes=itemView.findViewById(R.id.likes);
            likeButton=itemView.findViewById(R.id.like_button);
            dislikeButton=itemView.findViewById(R.id.dislike_button);
            // The position is read at tap time, not at creation, so it stays right after the
            // holder is recycled; RecyclerView gives -1 if the row is being removed.
            viewsAndDialogs.clickAnimationBig(parent,view -> {
                if (clickListener != null)
                    clickListener.onItemClick(view, getAdapterPosition());
            });
        }
    }
    /**
     * Same fields and tap handling as ItemViewHolder, looked up in the locked row layout.
     */
    public class LockedItemViewHolder extends RecyclerView.ViewHolder{
        CardView parent;
        ImageView itemImage;
        TextView itemTitle;
        LottieAnimationView animationView;
        TextView likes;
        ImageView likeButton;
        ImageView dislikeButton;
        LockedItemViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.parent);
            itemImage=itemView.findViewById(R.id.mainImage);
            itemTitle=itemView.findViewById(R.id.mainText);
            animationView=itemView.findViewById(R.id.animationView);
            likes=itemView.findViewById(R.id.likes);
            likeButton=itemView.findViewById(R.id.like_button);
            dislikeButton=itemView.findViewById(R.id.dislike_button);
            viewsAndDialogs.clickAnimationBig(parent, view -> {
                if (clickListener != null)
                    clickListener.onItemClick(view, getAdapterPosition());
            });
        }
    }
    /**
     * Same fields and tap handling as ItemViewHolder, looked up in the web row layout.
     */
    public class WebItemViewHolder extends RecyclerView.ViewHolder{
        CardView parent;
        ImageView itemImage;
        TextView itemTitle;
        LottieAnimationView animationView;
        TextView likes;
        ImageView likeButton;
        ImageView dislikeButton;
        WebItemViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.parent);
            itemImage=itemView.findViewById(R.id.mainImage);
            itemTitle=itemView.findViewById(R.id.mainText);
            animationView=itemView.findViewById(R.id.animationView);
            likes=itemView.findViewById(R.id.likes);
            likeButton=itemView.findViewById(R.id.like_button);
            dislikeButton=itemView.findViewById(R.id.dislike_button);
            viewsAndDialogs.clickAnimationBig(parent, view -> {
                if (clickListener != null)
                    clickListener.onItemClick(view, getAdapterPosition());
            });
        }
    }
    /**
     * One layout carries containers for the AdMob, custom and AppLovin ads; the loader for the
     * configured network makes its own container visible and hides the nativeTempView placeholder.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout nativeTempView;
        TemplateView admobNativeLayout;
        RelativeLayout adBackground;
        NativePromote gfxNativeLayout;
        FrameLayout maxNativeLayout;
        NativeAdViewHolder(View itemView){
            super(itemView);
            nativeTempView=itemView.findViewById(R.id.native_ad_temp);
            admobNativeLayout=itemView.findViewById(R.id.admobNativeLayout);
            adBackground=itemView.findViewById(R.id.adBackground);
            maxNativeLayout=itemView.findViewById(R.id.applovin_native_layout);
            gfxNativeLayout=itemView.findViewById(R.id.native_ad);
        }
    }
    /**
     * Views filled by inflateAd; adBackground here is a CardView, unlike the RelativeLayout in the
     * other native holder.
     */
    public class FacebookNativeAdViewHolder extends RecyclerView.ViewHolder{
        TextView tvAdTitle,tvAdBody,tvAdSocialContext,tvAdSponsoredLabel;
        Button btnAdCallToAction;
        MediaView mvAdMedia;
        NativeAdLayout nativeAdLayout;
        MediaView ivAdIcon;
        RelativeLayout nativeTempView;
        LinearLayout adChoicesContainer;
        CardView adBackground;
        FacebookNativeAdViewHolder(NativeAdLayout nativeAdLayout){
            super(nativeAdLayout);
            this.nativeAdLayout = nativeAdLayout;
            mvAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
            tvAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
            tvAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
            tvAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
            adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
            adBackground = nativeAdLayout.findViewById(R.id.adBackground);
            nativeTempView=nativeAdLayout.findViewById(R.id.native_ad_temp);
        }
    }
    /**
     * The position passed is the one from getAdapterPosition at the moment of the tap.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    // Start Admob Native
    public void loadAdmobNative(NativeAdViewHolder holder){
        // A new loader and request are made on every bind. Without a failure listener the row
        // keeps its placeholder when no ad arrives.
        new AdLoader.Builder(context, Config.DATA.admob_native)
                .forNativeAd(nativeAd -> {
                    // Default template style, so the template keeps the look set in its layout.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    holder.admobNativeLayout.setStyles(styles);
                    holder.admobNativeLayout.setNativeAd(nativeAd);
                    holder.admobNativeLayout.setVisibility(View.VISIBLE);
                    holder.adBackground.setVisibility(View.VISIBLE);
                    holder.nativeTempView.setVisibility(View.GONE);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
    // End Admob Native

    // Start GFX Native
    public void loadGFXNative(NativeAdViewHolder holder){
        // Only the view and its listener are set up here; no load call is made, and the row
        // changes only when the listener is called.
        holder.gfxNativeLayout.setButtonColor(activity.getResources().getColor(R.color.buttonsColor));
        holder.gfxNativeLayout.setButtonTitle("Get It Now");
        holder.gfxNativeLayout.setRadiusButton(10);
        holder.gfxNativeLayout.setOnNativeListener(new OnNativeListener() {
            @Override
            public void onNativeAdLoaded() {
                holder.adBackground.setVisibility(View.VISIBLE);
                holder.nativeTempView.setVisibility(View.GONE);
                holder.gfxNativeLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onNativeAdFailedToLoad(String error) {
                // A failed load only logs, leaving the placeholder in place and the ad view
                // hidden.
                Log.d("tag_gfx","onNativeAdFailedToLoad");
            }
            @Override
            public void onNativeAdClicked() {

            }
        });
    }
    // End GFX Native

    // Start Applovin Native
    private void loadApplovinNative(NativeAdViewHolder holder){
        FrameLayout nativeAdLayout=holder.maxNativeLayout;
        // The binder maps view ids in the native_max layout to the ad's title, body, advertiser,
        // icon, media and call-to-action parts.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_max)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        // A new ad view and loader are made on each bind, so every bind starts its own request.
        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, activity);
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Config.DATA.applovin_native_id, activity);
        nativeAdLoader.loadAd(nativeAdView);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView view, final MaxAd ad) {
                super.onNativeAdLoaded(view, ad);
                // Because the field is shared by the adapter, a newly loaded ad destroys the one
                // stored before it, whichever row that came from, and only the latest is kept.
                if ( nativeAdApplovin != null ) {
                    nativeAdLoader.destroy( nativeAdApplovin );
                }
                nativeAdApplovin = ad;
                // The container is emptied first so a rebound row holds only the new ad view and
                // not one left from an earlier bind.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView( nativeAdView );
                nativeAdLayout.setVisibility( View.VISIBLE );
                holder.adBackground.setVisibility(View.VISIBLE);
                holder.nativeTempView.setVisibility(View.GONE);
            }
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {

            }
            @Override
            public void onNativeAdClicked(final MaxAd ad) {

            }
        });
    }
    // End Applovin Native

    // Start Facebook Native
    public void loadFacebookNative(FacebookNativeAdViewHolder holder){
        // A new ad object and request are made on every bind of a Facebook row.
        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, Config.DATA.facebook_native);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad this request created may fill the holder; a callback for any other
                // ad object is dropped.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd,holder);
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };
        // Initiate a request to load the ad.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }
    public void inflateAd(com.facebook.ads.NativeAd nativeAd, FacebookNativeAdViewHolder holder) {
        // Unregister last ad
        nativeAd.unregisterView();
        // The card is shown and the placeholder hidden before the fields are filled.
        holder.adBackground.setVisibility(View.VISIBLE);
        holder.nativeTempView.setVisibility(View.GONE);
        // Add the AdChoices icon
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, holder.nativeAdLayout);
        // The container is cleared first so rebinding the same holder does not stack a second
        // AdChoices icon.
        holder.adChoicesContainer.removeAllViews();
        holder.adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        holder.tvAdTitle.setText(nativeAd.getAdvertiserName());
        holder.tvAdBody.setText(nativeAd.getAdBodyText());
        holder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        holder.btnAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        holder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
        holder.tvAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are passed as clickable; the media and icon
        // views are handed over separately below.
        clickableViews.add(holder.tvAdTitle);
        clickableViews.add(holder.btnAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                holder.nativeAdLayout,
                holder.mvAdMedia,
                holder.ivAdIcon,
                clickableViews);
    }
    // End Facebook Native

}
