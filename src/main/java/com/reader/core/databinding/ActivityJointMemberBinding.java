/*
 * Inflates activity_joint_member and keeps its root FrameLayout, which is both the content field
 * and the view that getRoot returns.
 */
package com.reader.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.store.comic.R;

/** activity_joint_member: one FrameLayout, R.id.content, that holds the page. */
public final class ActivityJointMemberBinding implements ViewBinding {
    public final FrameLayout content;

    private ActivityJointMemberBinding(FrameLayout content) {
        this.content = content;
    }

    public static ActivityJointMemberBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // root itself; the cast fails if the layout's root is not a FrameLayout.
        return new ActivityJointMemberBinding((FrameLayout) inflater.inflate(R.layout.activity_joint_member, null, false));
    }

    @Override
    public View getRoot() {
        return content;
    }
}
