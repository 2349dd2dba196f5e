/*
 * Subclasses build their own view in inflateBinding, because the inflater and container given to
 * onCreateView are not passed on. mBinding is set there, before initView and setupListeners can
 * read it. Joining EventBus and leaving it pair up per view, so a page whose view is rebuilt joins
 * again each time.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the pages: the view is inflateBinding()'s root; once it exists, initView() then
 * setupListeners() run and the page joins EventBus if it has @Subscribe methods, until its view goes.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements View.OnClickListener {
    protected B mBinding;

    public abstract B inflateBinding();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = inflateBinding();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setupListeners();
        // Registration comes after the views are set up, so any sticky event that EventBus hands
        // over during register finds them ready.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // a page without @Subscribe methods hears no events
        }
    }

    public void initView() {
    }

    public void setupListeners() {
    }

    /**
     * This is empty so a page can pass itself as a click listener and override it only when it
     * handles clicks.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // The check covers pages that never joined because they have no @Subscribe methods.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
