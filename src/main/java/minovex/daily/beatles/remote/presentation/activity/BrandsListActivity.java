/*
 * Shows the brands for one device type in a searchable list and opens a remote for the brand the
 * user picks. The device type comes from the launching intent, and the presenter is asked to load
 * brands for it. On each search edit the presenter filters by the text, then calls showBrands or
 * showEmpty, which rewrite the shared items list behind the multi-type adapter. A letter side bar
 * scrolls to the first brand after the "all" tag whose name starts with the touched letter.
 */
package minovex.daily.beatles.remote.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import com.minovex.library.base.StringUtil;
import minovex.daily.beatles.remote.FontManager;
import minovex.daily.beatles.remote.base.view.BaseActivity;
import minovex.daily.beatles.remote.brandtag.BrandAdapter;
import minovex.daily.beatles.remote.brandtag.BrandTypeTagAdapter;
import minovex.daily.beatles.remote.brandtag.EmptyMessage;
import minovex.daily.beatles.remote.brandtag.EmptyStateAdapter;
import minovex.daily.beatles.remote.brandtag.TextItem;
import minovex.daily.beatles.remote.data.entity.BrandEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.helper.DeviceResources;
import minovex.daily.beatles.remote.presentation.presenter.BrandsListPresenter;
import minovex.daily.beatles.remote.widget.SideBar;

import tv.remote.control.universal.R;

public class BrandsListActivity extends BaseActivity<BrandsListPresenter> implements TextWatcher,
        SideBar.OnTouchingLetterChangedListener {

    private Toolbar toolbar;
    private EditText searchBar;
    private SideBar sideBar;
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    private RecyclerView brandList;

    /**
     * Read from the "device-type" extra with default 0; reused by retry and forwarded to the
     * remote screen.
     */
    private int deviceType;

    private void handleIntent(Intent intent) {
        deviceType = intent.getIntExtra("device-type", 0);

        BrandAdapter brandAdapter = new BrandAdapter();
        brandAdapter.setOnBrandSelectedListener(this::onBrandSelected);
        // The brand binder is registered here rather than in onCreate, but still before
        // prepareForId, so brand rows that arrive later always have a binder.
        adapter.register(BrandEntity.class, brandAdapter);

        // A resource id of 0 means no name is known for this type, and the title falls back to the
        // literal "DEVICE".
        int deviceNameId = DeviceResources.getNameRes(deviceType);
        String deviceName = "DEVICE";
        if (deviceNameId != 0) {
            deviceName = getString(deviceNameId);
        }
        toolbar = findViewById(R.id.toolbar);
        String title = getString(R.string.title_select_brand, deviceName);
        toolbar.setTitle(title);
        FontManager.getInstance().applyTypeface(this, toolbar, "urc-font");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getPresenter().prepareForId(deviceType);
    }

    void onRetry(View view) {
        getPresenter().prepareForId(deviceType);
    }

    /**
     * Backing list shared with the adapter; it mixes TextItem tags, BrandEntity rows and
     * EmptyMessage placeholders, which is why it is untyped.
     */
    private ArrayList items = new ArrayList();

    void onBrandSelected(BrandEntity brandEntity) {
        // The analytics value tells apart a pick from the unfiltered list ("choose") and a pick
        // made while the search bar held text ("search_bar").
        if (StringUtil.isEmpty(searchBar.getText().toString())) {
            Analytics.logEventWithValue("search_brand", "choose");
        } else {
            Analytics.logEventWithValue("search_brand", "search_bar");
        }
        Intent remoteIntent = new Intent(this, RemoteControllerActivity.class);
        remoteIntent.putExtra("remote_id", brandEntity.getId());
        remoteIntent.putExtra("drand_name", brandEntity.getName());
        remoteIntent.putExtra("device_type", deviceType);
        // This screen always requests an IR remote; the brand id travels as "remote_id".
        remoteIntent.putExtra("remote_type", RemoteControllerEntity.DESC_TYPE_IR);
        startActivity(remoteIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_select);

        searchBar = findViewById(R.id.search_bar);
        searchBar.addTextChangedListener(this);

        sideBar = findViewById(R.id.side_bar);
        sideBar.setOnTouchingLetterChangedListener(this);

        adapter = new me.drakeet.multitype.MultiTypeAdapter(items);
        adapter.register(TextItem.class, new BrandTypeTagAdapter());

        EmptyStateAdapter emptyStateAdapter = new EmptyStateAdapter();
        emptyStateAdapter.setRetryListener(this::onRetry);
        adapter.register(EmptyMessage.class, emptyStateAdapter);

        brandList = findViewById(R.id.main_content);
        brandList.setLayoutManager(new LinearLayoutManager(this));
        brandList.setAdapter(adapter);
        // The placeholder shows at once and the side bar is hidden until data arrives. sideBar
        // must already be looked up above, since showBrands changes its visibility.
        showBrands(null, false);

        handleIntent(getIntent());

    }


    @Override
    protected void onPause() {
        // Hides the soft keyboard opened by the search bar before the screen goes to the
        // background.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * Counts positions over items, but only brands after the "all" tag can match, by
     * case-insensitive prefix. For example, with items [TextItem "all", "Acer", "Bose"] and letter
     * "b", "all" is skipped without counting, "Acer" is position 0 and "Bose" matches at 1. The
     * list then scrolls to 1 + 2 - 1 = 2, which is Bose's real index. Tags other than "all" are
     * counted like brands.
     */
    private void scrollToLetter(String letter) {
        int position = 0;
        int findPos = -1;
        boolean findAll = false;
        for (Object item : items) {
            if (item instanceof TextItem) {
                if (((TextItem) item).getValue().equalsIgnoreCase("all")) {
                    findAll = true;
                    // the "all" tag is not counted in the position
                    continue;
                }
            } else if (item instanceof BrandEntity) {
                BrandEntity brand = (BrandEntity) item;
                String name = brand.getName();
                if (findAll && name.toLowerCase().startsWith(letter.toLowerCase())) {
                    findPos = position;
                    break;
                } else if (findAll && letter.equalsIgnoreCase("#") && isLetter(name.toLowerCase().charAt(0))) {
                }
            }
            position++;
        }
        // -1 means no brand matched, so the list keeps its current scroll.
        if (findPos != -1) {
            brandList.scrollToPosition(findPos + 2 - 1);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including one that clears the field, sends the full current text to the
        // presenter as the filter key.
        String key = s.toString();
        getPresenter().filter(key);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTouchingLetterChanged(String s) {
        scrollToLetter(s);
    }

    /**
     * With isFilter false the list is replaced; with true the new rows are appended to what is
     * already there. A null or empty list adds an EmptyMessage and hides the side bar, since there
     * are no names to index.
     */
    public void showBrands(List brands, boolean isFilter) {
        if (!isFilter) {
            items.clear();
        }
        if (brands == null || brands.size() == 0) {
            items.add(new EmptyMessage());
            sideBar.setVisibility(View.GONE);
        } else {
            items.addAll(brands);
            sideBar.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces all content with the given placeholder and leaves the side bar visibility as it
     * was.
     */
    public void showEmpty(EmptyMessage tips) {
        items.clear();
        items.add(tips);
        adapter.notifyDataSetChanged();
    }
}
