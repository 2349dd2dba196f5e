/*
 * Holds typed references to the views of an avatar list item whose root is a LinearLayout. bind
 * looks up each child by resource id in a fixed order. It either returns a filled binding or
 * throws with the name of the first id it could not find. getRoot hands back the root so it can be
 * attached to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shulin.tools.widget.RoundImageView;
import com.store.comic.R;

import androidx.viewbinding.ViewBinding;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View dividerView;

  public AvatarItemBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView iconView,
      @NonNull final ImageView badgeView, @NonNull final RoundImageView avatarView,
      @NonNull final TextView nameView, @NonNull final TextView levelView,
      @NonNull final TextView dateView, @NonNull final TextView countView,
      @NonNull final View dividerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.levelView = levelView;
    this.dateView = dateView;
    this.countView = countView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout, or the cast at the end throws ClassCastException after every
   * lookup has succeeded.
   */
  @NonNull
  public static AvatarItemBinding bind(@NonNull final View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed.
    int id;
    missingId: {
      // Each step assigns id before searching, so the value left behind names the view just tried.
      // For example, if avatar_icon_view is found but badge_view is not, id equals R.id.badge_view
      // at the break and the message names badge_view.
      id = R.id.avatar_icon_view;
      final ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.badge_view;
      final ImageView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      final RoundImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name_view;
      final TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.level_view;
      final TextView levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.date_view;
      final TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.count_view;
      final TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      final View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      return new AvatarItemBinding((LinearLayout) rootView, iconView, badgeView, avatarView,
          nameView, levelView, dateView, countView, dividerView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
