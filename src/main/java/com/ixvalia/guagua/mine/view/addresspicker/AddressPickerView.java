/*
 * Shows one list that steps through three levels of region data, read from the region.json asset
 * with Gson. The current level is held only in selectedProvince and selectedCity: both null means
 * provinces, a province alone means its cities, and both set means that city's areas. onItemPicked
 * moves down one level per tap. The third tap reports the result and goes back to provinces
 * through showProvinces. show refills the shared adapter for each level.
 */
package com.ixvalia.guagua.mine.view.addresspicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvalia.guagua.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：先选省，再选市，最后选区，选完回调拼好的地址
 * 地区数据在 assets/region.json
 */
public class AddressPickerView extends FrameLayout {

    /**
     * province, city and area are the picked names, and address is the three joined with no
     * separator.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String area);
    }

    /** region.json 里的省 */
    static class Province {
        String name;
        List<City> city;
    }

    /** region.json 里的市 */
    static class City {
        String name;
        List<String> area;
    }

    /**
     * Starts as an empty list, so if reading the asset throws, the picker shows no rows.
     */
    private List<Province> provinces = new ArrayList<>();
    private Province selectedProvince;
    private City selectedCity;
    private OnAddressPickerSureListener onAddressPickerSureListener;

    private TextView titleTv;
    private TextView selectedTv;
    private ArrayAdapter<String> adapter;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_address_picker, this);
        titleTv = findViewById(R.id.tv_picker_title);
        selectedTv = findViewById(R.id.tv_picker_selected);
        ListView listView = findViewById(R.id.lv_picker);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // Row positions are used directly as indexes into the current level's list, because show
        // fills the adapter in that same order.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemPicked(position));
        //取消：收起并从省份重新选
        findViewById(R.id.tv_picker_cancel).setOnClickListener(v -> {
            setVisibility(GONE);
            // Because cancel resets the picker, the next showing starts from provinces.
            showProvinces();
        });
        loadRegion();
        showProvinces();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.onAddressPickerSureListener = listener;
    }

    private void loadRegion() {
        try (Reader reader = new InputStreamReader(getContext().getAssets().open("region.json"), StandardCharsets.UTF_8)) {
            // The asset must be an array of objects with name and city, where each city has name
            // and an area string list, matching the Province and City fields.
            provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: tapping row 2, then row 0, then row 5 picks provinces[2], its city[0] and that
     * city's area[5]. With names A, B and C, the listener receives the address ABC.
     */
    private void onItemPicked(int position) {
        if (selectedProvince == null) {
            selectedProvince = provinces.get(position);
            showCities();
        } else if (selectedCity == null) {
            selectedCity = selectedProvince.city.get(position);
            showAreas();
        } else {
            String province = selectedProvince.name;
            String city = selectedCity.name;
            String area = selectedCity.area.get(position);
            // The names are read into locals before showProvinces clears the selection, so the
            // listener gets the right names from an already reset picker.
            showProvinces();
            if (onAddressPickerSureListener != null) {
                onAddressPickerSureListener.onSureClick(province + city + area, province, city, area);
            }
        }
    }

    private void showProvinces() {
        selectedProvince = null;
        selectedCity = null;
        List<String> names = new ArrayList<>();
        for (Province p : provinces) {
            names.add(p.name);
        }
        show("请选择省份", "", names);
    }

    private void showCities() {
        List<String> names = new ArrayList<>();
        for (City c : selectedProvince.city) {
            names.add(c.name);
        }
        show("请选择城市", selectedProvince.name, names);
    }

    private void showAreas() {
        show("请选择区县", selectedProvince.name + " " + selectedCity.name, selectedCity.area);
    }

    private void show(String title, String selected, List<String> names) {
        titleTv.setText(title);
        selectedTv.setText(selected);
        // The province level passes an empty selection, which hides this line. The area level
        // shows province and city separated by a space.
        selectedTv.setVisibility(selected.isEmpty() ? GONE : VISIBLE);
        adapter.clear();
        adapter.addAll(names);
    }
}
