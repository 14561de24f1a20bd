/*
 * Builds a WebView that carries its own horizontal progress bar as a child view and keeps it at
 * the top of the visible area. Both constructors run init, which adds the bar, installs a
 * ProgressChromeClient that updates it, enables JavaScript and DOM storage, turns off zoom and
 * scrollbars, and on API 19 and up switches to software rendering. onScrollChanged then moves the
 * bar by each new scroll offset.
 */
package com.jalsavan.azcom.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
	 
    ProgressBar progressBar;
 
    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }
 
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
 
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 16 dp at density 1.5 gives 24.5, so 24
        // px.
        return (int) (dp * density + 0.5f);
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void init(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView is an AbsoluteLayout, so the bar takes AbsoluteLayout params: full width, 16 dp
        // high, placed at 0,0.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 16), 0, 0));
        addView(progressBar);
 
        setWebChromeClient(new ProgressChromeClient(this));
 
        // Settings
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        
        setScrollbarFadingEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){//Android4.4以上
        	//取消硬件加速
        	setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
 
    @Override    
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast relies on the params set in init; copying the scroll offset into x and y keeps
        // the bar at the top of the visible area instead of moving away with the content.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
