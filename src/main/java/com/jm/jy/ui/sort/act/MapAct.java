/*
 * Shows one organisation on an AMap 2D map, with a custom marker plus the organisation's name and
 * address in text views. The submit button passes the coordinates and address to
 * MapUtil.goNaviByGaoDeMap. The OrgDetailBean arrives as a Parcelable in the start bundle under
 * the key "orgDetailBean" and is read in initData. makepoint, fillView and the click handler all
 * use it after that. The MapView needs each activity lifecycle call forwarded to it, and each
 * override below does this after calling super.
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.OrgDetailBean;
import com.jm.jy.utils.MapUtil;

public class MapAct extends MyTitleBarActivity {
    @BindView(R.id.map)
     MapView mMapView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    private AMap aMap;   //地图控制器
    private CameraUpdate cameraUpdate;

   private OrgDetailBean orgDetailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate with the saved state before getMap is used, so the map
        // can restore itself.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // Needs orgDetailBean to have been filled by initData before this point, because makepoint
        // reads it directly.
        makepoint();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must match the one actionStart writes.
        orgDetailBean = bundle.getParcelable("orgDetailBean");
    }

    public void makepoint(){
        // The coordinates are built twice: this LatLng centres the camera, and the one inside the
        // marker options places the pin.
        LatLng latLng = new LatLng(orgDetailBean.getData().getLatitude(),orgDetailBean.getData().getLongitude());
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(orgDetailBean.getData().getLatitude(),orgDetailBean.getData().getLongitude()))
                .title(orgDetailBean.getData().getName())
                .snippet(orgDetailBean.getData().getAddress());
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(),R.drawable.city_icon_address)));
        aMap.addMarker(markerOption);
        // The arguments are the target, zoom 8, tilt 0 degrees and bearing 30 degrees. moveCamera
        // then jumps there without animation.
        cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 8, 0, 30));
        aMap.moveCamera(cameraUpdate);//定位到指定位置
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle forward is skipped when the field is null, for example after the view
        // binding's unbind has cleared mMapView.
        if (mMapView!= null)
            mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView!= null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
        if (mMapView!= null)
            mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView!= null)
            mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        fillView();
    }

    private void fillView(){
        // Leaves the layout's default texts in place when no bean was passed.
        if (orgDetailBean!=null) {
            tvName.setText(orgDetailBean.getData().getName());
            tvOrgAddress.setText(orgDetailBean.getData().getAddress());
        }
    }

    @Override
    protected int layoutResID() {
        return  R.layout.activity_map;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"地图");
    }

    public static void actionStart(Context context,OrgDetailBean orgDetailBean) {
        Bundle bundle = new Bundle();
        // Writes the bean under the key that initData reads back.
        bundle.putParcelable("orgDetailBean",orgDetailBean);
        IntentUtil.intentToActivity(context, MapAct.class,bundle);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Latitude and longitude are sent as decimal strings made by concatenation with "". They
        // are followed by two fixed "0" values and the address.
        MapUtil.goNaviByGaoDeMap(getActivity(),""+orgDetailBean.getData().getLatitude(),""+orgDetailBean.getData().getLongitude(),"0","0"
                ,orgDetailBean.getData().getAddress());
    }
}
