/*
 * Picture picker in which a QGallery shows the adapter's images while two number images show the
 * selected position and the total image count. Views are looked up in initViews, which
 * BaseActivity calls from setContentView, and initListeners then wires the two buttons and the
 * gallery selection. Scrolling updates index, the ok button returns it as the "imageId" extra with
 * RESULT_OK, and back returns RESULT_CANCELED with no data.
 */
package com.jalsavan.zxweather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import com.jalsavan.zxweather.CommonStatic;
import com.jalsavan.zxweather.R;
import com.jalsavan.zxweather.adapter.BrowserPictureAdapter;
import com.jalsavan.zxweather.view.QGallery;

public class BrowserPictureActivity extends BaseActivity implements
        View.OnClickListener {
    private QGallery gallery;// 选图控件
    private BrowserPictureAdapter adapter;
    private ImageView indexIv;// 当前是第几张图片
    private ImageView totalIv;// 总共有几张图片
    private int index;
    private Button backBtn;
    private Button okBtn;
    // 所有序号资源图片
    public static final int[] ICON_NUM_RES = {R.drawable.icon_num_1,
            R.drawable.icon_num_2, R.drawable.icon_num_3,
            R.drawable.icon_num_4, R.drawable.icon_num_5,
            R.drawable.icon_num_6, R.drawable.icon_num_7,
            R.drawable.icon_num_8, R.drawable.icon_num_9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Through the base class this runs initViews and initListeners, so every field is set once
        // this call returns.
        setContentView(R.layout.activity_browser_picture_layout);

    }

    @Override
    protected void initViews() {
        super.initViews();
        backBtn = (Button) findViewById(R.id.back_btn);
        okBtn = (Button) findViewById(R.id.ok_btn);
        gallery = (QGallery) findViewById(R.id.gallery);
        indexIv = (ImageView) findViewById(R.id.index_iv);
        totalIv = (ImageView) findViewById(R.id.total_iv);
        indexIv.setImageResource(ICON_NUM_RES[0]);
        // The count is drawn by a zero-based lookup, so five images pick index 4, which is
        // icon_num_5; the nine entries cover counts from one to nine.
        totalIv.setImageResource(ICON_NUM_RES[CommonStatic.images.length - 1]);
        adapter = new BrowserPictureAdapter(this);
        gallery.setAdapter(adapter);
        index = 0;
        // The selection starts at the first picture, matching the icon_num_1 already shown in
        // indexIv.
        gallery.setSelection(index);
        gallery.setVerticalFadingEdgeEnabled(false);
        gallery.setHorizontalFadingEdgeEnabled(false);
        int screenWidth = this.getWindow().getWindowManager()
                .getDefaultDisplay().getWidth();
        int screenHeight = this.getWindow().getWindowManager()
                .getDefaultDisplay().getHeight();
        gallery.setScreenSize(screenWidth, screenHeight);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The last selected position is kept for the ok button, so selecting position 2
                // shows icon_num_3 and later returns imageId 2.
                index = position;
                indexIv.setImageResource(ICON_NUM_RES[index]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.ok_btn:
                Intent intent = new Intent();
                // Zero-based position of the chosen picture in the gallery, the same value that
                // picked the index icon.
                intent.putExtra("imageId", index);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

}
