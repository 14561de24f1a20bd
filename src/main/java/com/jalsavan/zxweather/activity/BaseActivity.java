/*
 * Base screen that locks portrait orientation, inflates layouts, runs initViews then initListeners
 * whenever content is set, and passes activity results to registered callbacks.
 * startActivityForResult(Intent, ActivityResultAction) registers the action and uses its hash, cut
 * to 16 bits, as the request code. onActivityResult offers each result to every registered
 * handler, and an ActivityResultAction runs only for its own code, then unregisters itself.
 */
package com.jalsavan.zxweather.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.jalsavan.zxweather.util.Method;

import java.util.ArrayList;

public class BaseActivity extends FragmentActivity {
    protected LayoutInflater inflater;


    protected ArrayList<Method.Action3<Integer, Integer, Intent>> activityResultHandlers = new ArrayList<Method.Action3<Integer, Integer, Intent>>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Set only here, so setContentView(int) works only after this onCreate has run; before
        // that the inflater is still null.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent view, then handed to the View overload so rootView is recorded
        // and the hooks run.
        setContentView(inflater.inflate(layoutResID, null));
    }

    public View rootView;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        rootView = view;


        // Subclasses find their views here, before listeners are attached in the next call, so
        // initListeners can rely on fields set in initViews.
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    protected void initViews() {

    }

    protected void initListeners() {

    }

    public abstract class ActivityResultAction implements Method.Action3<Integer, Integer, Intent> {
        public abstract void run(Integer requestCode, Integer resultCode, Intent data);

        @Override
        public void invoke(Integer requestCode, Integer resultCode, Intent data) {
            // Only react to the result of the request this action started
            if ((hashCode() & 0xffff) == requestCode) {
                // The action removes itself right after running, so a later result with the same
                // code is ignored.
                run(requestCode, resultCode, data);

                removeActivityResultHandler(this);
            }
        }
    }

    public void startActivityForResult(Intent intent, ActivityResultAction handler) {
        // Without a handler, -100 masks to 65436 and no callback is registered for it.
        int rc = -100;

        if (handler != null) {
            addActivityResultHandler(handler);
            // For example, a hash of 0x1A2B3C4D becomes request code 0x3C4D, the same masked value
            // that invoke compares against.
            rc = handler.hashCode();
        }

        // Request codes are limited to the lower 16 bits
        rc &= 0xffff;

        startActivityForResult(intent, rc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes a fragment's result to that fragment.
        super.onActivityResult(requestCode, resultCode, data);
        // The list is copied first because a matching action removes itself from the list while
        // invoke runs, which the loop must not see mid-iteration.
        Object[] actionArray = activityResultHandlers.toArray();

        for (int i = 0, len = actionArray.length; i < len; i++) {
            @SuppressWarnings("unchecked")
            Method.Action3<Integer, Integer, Intent> action = (Method.Action3<Integer, Integer, Intent>) actionArray[i];
            action.invoke(requestCode, resultCode, data);
        }
    }

    public void addActivityResultHandler(Method.Action3<Integer, Integer, Intent> handler) {
        activityResultHandlers.add(handler);
    }

    public void removeActivityResultHandler(Method.Action3<Integer, Integer, Intent> handler) {
        activityResultHandlers.remove(handler);
    }





}
