/*
 * Shows an AMap view with an added tile overlay from GoogleMapUtil, centered on the lat and lng
 * extras or a fixed default. It runs in one of two modes, decided by whether a caller is waiting
 * for a result. In pick mode each tap on the map recenters the camera and updates the coordinate
 * line, and the toolbar's confirm text returns the camera target together with the typed address.
 * In view mode the center pin and the address field are hidden. The MapView's lifecycle is driven
 * from the activity: onCreate in initialize, and resume, pause and destroy in the overrides below.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.utils.GoogleMapUtil;
import com.mirkowu.basetoolbar.BaseToolbar;

import java.util.Locale;

/**
 * 地图：显示传入的位置（extras lat、lng）；被发布和编辑页面以 startActivityForResult 打开时，
 * 点击地图选点（地图中心即所选位置），点“确定”以结果码 101 带回 latitude、longitude 和 address。
 */
public class MapActivity extends ToolbarActivity {
    /** The result code the publish and edit forms read a picked place under. */
    public static final int RESULT_LOCATION = 101;
    /** 未传位置时的地图中心 */
    private static final LatLng DEFAULT_CENTER = new LatLng(11.5522431874, 104.9244270352);

    private MapView mapView;
    private AMap map;
    private TextView tvLocation;
    private EditText etAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    private boolean isPicking() {
        // getCallingActivity is non-null only when this screen was started for a result, so a
        // plain startActivity opens view mode.
        return getCallingActivity() != null;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        builder.setTitle(isPicking() ? "选择位置" : "位置");
        if (isPicking()) {
            builder.addRightText("确定", getResources().getColor(R.color.text_color_yellow), 14f, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result is the current camera center, which panning moves as well as
                    // taps.
                    LatLng target = map.getCameraPosition().target;
                    Intent intent = new Intent();
                    intent.putExtra("latitude", target.latitude);
                    intent.putExtra("longitude", target.longitude);
                    // Trimmed and sent as is, even when empty.
                    intent.putExtra("address", etAddress.getText().toString().trim());
                    setResult(RESULT_LOCATION, intent);
                    finish();
                }
            });
        }
        return builder;
    }

    @Override
    protected void initialize() {
        mapView = findViewById(R.id.map);
        tvLocation = findViewById(R.id.tv_location);
        etAddress = findViewById(R.id.et_address);
        // The MapView needs onCreate before getMap and the overlay below can be used.
        mapView.onCreate(bundle);
        map = mapView.getMap();
        map.addTileOverlay(GoogleMapUtil.getGooleMapTileOverlayOptions());
        LatLng center = DEFAULT_CENTER;
        // The lat extra decides the mode of display: when present, a marker goes on the passed
        // point and the camera centers there.
        if (getIntent().hasExtra("lat")) {
            center = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
            map.addMarker(new MarkerOptions().position(center).title("当前位置").visible(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ease_icon_marka))));
        }
        // Starts at zoom 15; later taps in pick mode keep whatever zoom the user has set.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
        if (isPicking()) {
            // 选点：点击处成为地图中心，中心的标记即所选位置
            map.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Keeps the current zoom, so only the center moves to the tapped point.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, map.getCameraPosition().zoom));
                    showLocation(latLng);
                }
            });
            showLocation(center);
        } else {
            // View mode shows only the marker and the coordinate line, with no center pin and no
            // address field.
            findViewById(R.id.iv_pin).setVisibility(View.GONE);
            etAddress.setVisibility(View.GONE);
            showLocation(center);
        }
    }

    private void showLocation(LatLng latLng) {
        // Locale.US fixes the decimal point; with six decimals, a latitude of 11.5522431874 is
        // shown as 11.552243.
        tvLocation.setText(String.format(Locale.US, "纬度 %.6f，经度 %.6f", latLng.latitude, latLng.longitude));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
