/*
 * Lists the selectable background images with a title and description for each, and saves the
 * user's choice to preferences. initViews builds one row map per image in CommonStatic.images and
 * binds them to ImageListAdapter. A tap opens a dialog with a preview of that image. Confirming
 * writes the row's position under "id" through the editor obtained from MySharedPreference.
 */
package com.jalsavan.zxweather.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalsavan.zxweather.CommonStatic;
import com.jalsavan.zxweather.R;
import com.jalsavan.zxweather.adapter.ImageListAdapter;
import com.jalsavan.zxweather.util.MySharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：图片选择界面
 */
public class ImageListActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private Button backBtn;// 返回按钮
    private ListView imageLv;
    private MySharedPreference mysp;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * One map per image, keyed "title", "des" and "id", which is the row data ImageListAdapter
     * receives.
     */
    private List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
    /**
     * title and des run in parallel with CommonStatic.images by index. initData reads title[i] and
     * des[i] for every image index, so each array needs at least as many entries as there are
     * images.
     */
    private String[] title = new String[]{"阳关烂漫", "日落西山", "雨雪纷飞", "冬日风情",
            "碧波蓝天", "人影绰绰", "旭日东升", "芳草萋萋", "阳光普照","风雨雨来","都市夜色",
            "世界末日","乌云密布"};

    private String[] des = new String[]{"阳光灿烂，春暖花开", "霞光依旧，昔景已无",
            "雨雪纷飞，冬日胜景", "孤芳自赏，冬日凋零", "碧波浩瀚，水天相接", "日暮西山，羁旅他乡",
            "烟雾交融，旭日东升", "海角天涯，芳草萋萋", "纵使乌云盖顶，阳关依旧普照",
            "乌云略地，风雨欲来", "都市生活，灯火阑珊", "黄沙漫天，末日煞景","黑云压城，满山风雨"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list_layout);
    }

    /*
     * 初始化View
     */
    protected void initViews() {
        super.initViews();
        backBtn = (Button) findViewById(R.id.back);
        imageLv = (ListView) findViewById(R.id.image_lv);
        mysp = new MySharedPreference(this);
        sp = mysp.getSharedPreference();// 获取SharedPreferences对象
        editor = mysp.getEditor();
        initData();
        bindListView();
    }

    /*
     * 初始化监听器
     */
    protected void initListeners() {
        super.initListeners();
        backBtn.setOnClickListener(this);
        imageLv.setOnItemClickListener(this);
    }

    private void initData() {
        // The loop is bounded by the image count, not by the length of title or des.
        for (int i = 0; i < CommonStatic.images.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("title", title[i]);
            map.put("des", des[i]);
            map.put("id", CommonStatic.images[i]);
            data.add(map);
        }
    }

    private void bindListView() {
        imageLv.setAdapter(new ImageListAdapter(this, data));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {
        // The preview view is inflated with no parent because the dialog's setView attaches it.
        View mView = LayoutInflater.from(this).inflate(
                R.layout.ui_image_list_layout, null);
        ImageView iv = (ImageView) mView.findViewById(R.id.image);
        // The same position selects both the preview here and the index that is saved later.
        iv.setBackgroundResource(CommonStatic.images[position]);
        new AlertDialog.Builder(this)
                .setTitle("是否设置该图片为背景？")
                .setView(mView)
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();// 关闭对话框
                            }
                        })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();// 关闭对话框
                        // The stored value is the list position, not the drawable resource id; for
                        // example, confirming the first row stores 0.
                        editor.putInt("id", position);
                        // commit writes the preference synchronously before the toast is shown.
                        editor.commit();
                        Toast.makeText(ImageListActivity.this, "背景设置成功更！",
                                Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
