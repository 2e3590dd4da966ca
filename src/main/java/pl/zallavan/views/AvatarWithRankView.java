/*
 * Shows an avatar that can carry a rank badge: a background image behind the avatar, a star with
 * medal and hat icons, and the rank name. init inflates the layout and caches its views.
 * setAvatarImage always resets to the bare avatar. The two-argument form then resolves a Rank
 * through the RankRepository. When a rank is found, it colours the background, star and name, and
 * a tap on the view opens the rank description.
 */
package pl.zallavan.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.R;
import pl.zallavan.model.entities.profiles.Rank;
import pl.zallavan.utils.ViewUtils;
import dialogs.DialogUtils;

import ranks.RankRepository;

public class AvatarWithRankView extends RelativeLayout {

    protected View rootView;
    protected ImageView avatarImageBG;
    protected ImageView avatarImage;
    protected RelativeLayout starRL;
    protected TextView rankTV;
    protected ImageView starIVBg;

    public AvatarWithRankView(Context context) {
        super(context);
        init(context);
    }

    public AvatarWithRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvatarWithRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The rank is looked up through the app's service locator; if the repository is absent or has
     * no rank for rankId, the result is the plain avatar.
     */
    public void setAvatarImage(@Nullable Drawable img, @Nullable Integer rankId) {
        RankRepository rankProvider = ZallavanApplicationBase.getAppComponent().getServiceLocator().getService(RankRepository.class);
        Rank rank = rankProvider == null ? null : rankProvider.getRank(rankId);
        // Must come before fillRank, because this overload hides the badge and clears the click
        // listener, which would undo the rank setup if it ran afterwards.
        setAvatarImage(img);
        if (rank != null) {
            fillRank(rank);
            setRankVisibility(VISIBLE);
        }
    }

    /**
     * Always hides the rank badge and drops its description tap. A null drawable falls back to the
     * placeholder.
     */
    public void setAvatarImage(@Nullable Drawable img) {
        setRankVisibility(View.GONE);
        rootView.setOnClickListener(null);
        if (img == null) {
            ViewUtils.setPlaceholder(avatarImage);
        } else {
            avatarImage.setImageDrawable(img);
        }
    }

    private void fillRank(Rank rank) {
        rankTV.setText(rank.name);
        // The brand colour is the fallback when the rank has no hex colour.
        int color = getResources().getColor(R.color.cn_brand);
        if (rank.colorHex != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on a string it cannot parse.
            color = Color.parseColor(rank.colorHex);
        }
        avatarImageBG.setColorFilter(color);
        starIVBg.setColorFilter(color);
        rankTV.setTextColor(color);

        // tapping the avatar shows the rank description
        rootView.setOnClickListener(view -> DialogUtils.showInfoDialog((Activity) view.getContext(), rank.description));
    }


    /**
     * The badge pieces are toggled together; avatarImage stays visible in both states.
     */
    private void setRankVisibility(int visibility) {
        avatarImageBG.setVisibility(visibility);
        starRL.setVisibility(visibility);
        rankTV.setVisibility(visibility);
    }

    protected void init(Context context) {
        // Inflating with this as parent returns this layout itself, so a click listener set on
        // rootView covers the whole view.
        rootView = LayoutInflater.from(context).inflate(R.layout.redesign_view_avatar_with_rank, this);
        avatarImageBG = rootView.findViewById(R.id.rank_avatar_BG);
        avatarImage = rootView.findViewById(R.id.rank_avatar);
        // Starts with the no-avatar image until setAvatarImage is called.
        avatarImage.setImageResource(R.drawable.image_no_avatar_twosize);
        starRL = rootView.findViewById(R.id.rank_star_rl);
        starIVBg =  rootView.findViewById(R.id.rank_star_bg_iv);
        rankTV = rootView.findViewById(R.id.rank_name_text_view);

        // SRC_IN tints the medal and hat icons white while keeping their shapes; the star
        // background behind them is tinted per rank in fillRank.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
        ((ImageView) rootView.findViewById(R.id.rank_star_medal)).setColorFilter(filter);
        ((ImageView) rootView.findViewById(R.id.rank_star_hat)).setColorFilter(filter);
    }
}
