/*
 * Builds one row of text for each country and shows the rows in a plain list. A row's position is
 * also the index of its country, so a tap returns that country to the caller.
 */
package com.cydarel.house.country;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cydarel.house.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择国家或地区区号：点一项即以 "country"（Country 的 JSON）返回并关闭。
 */
public class PickActivity extends AppCompatActivity {
    /**
     * A fixed-size list: its order is the order on screen, and the click handler relies on that
     * match.
     */
    private final List<Country> countries = Arrays.asList(
            new Country("中国", 86),
            new Country("中国香港", 852),
            new Country("中国澳门", 853),
            new Country("中国台湾", 886),
            new Country("美国", 1),
            new Country("英国", 44),
            new Country("日本", 81),
            new Country("新加坡", 65),
            new Country("澳大利亚", 61));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick);
        List<String> rows = new ArrayList<>();
        for (Country c : countries) {
            // Each row reads name, two spaces, then + and the code, e.g. "中国  +86".
            rows.add(c.name + "  +" + c.code);
        }
        ListView list = findViewById(R.id.lv_country);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes countries directly, which holds because rows was built from it in
            // the same order. The result can be read back with Country.fromJson.
            setResult(RESULT_OK, new Intent().putExtra("country", countries.get(position).toJson()));
            finish();
        });
    }
}
