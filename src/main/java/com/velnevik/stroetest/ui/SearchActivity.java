/*
 * Runs a search screen: the user enters a keyword, and the screen opens SearchShopActivity with it
 * and keeps up to ten recent keywords, newest first. The keywords are stored in shared preferences
 * as one comma-joined string. onCreate binds the views, initView builds two three-column grids and
 * shows any saved history, and initEvent wires the key, click and long-click handlers. Each
 * history change (save, delete one, clear all) re-reads the stored string, edits that list, writes
 * it back through keyWord2String, then hands it to historyAdapter and updates visibility.
 */
package com.velnevik.stroetest.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.frament.shoppingutil.RoundCornerDialog;
import com.velnevik.stroetest.util.SPSaveData;
import com.velnevik.stroetest.util.SPStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    /**
     * Holds the list most recently given to historyAdapter; history changes replace it with a
     * newly read list rather than editing it in place.
     */
    List<String> historyList = new ArrayList<>();
    EditText edittext;
    TextView tvSearch;
    TextView textview;
    RecyclerView rvHistorySearch;
    RecyclerView rvRecommend;
    LinearLayout llHistory;
    ImageView ivBack;
    TextView tvRecommendTag;
    ImageView ivDeleteAllHistory;
    HistoryAdapter historyAdapter;
    Recommenddapter recommenddapter;
    /**
     * Preference key under which the whole history lives as a single comma-separated string.
     */
    private String spKey = "search_history";
    /**
     * Last trimmed text taken from edittext by the enter/search key or by tvSearch.
     */
    private String keyWord;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            boolean clearEnable = TextUtils.isEmpty(editable.toString());
        }
    };
    // Swallows the first back-key press so the dialog is not dismissed by it
    DialogInterface.OnKeyListener keylistener = (dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before initView, because the view fields stay null until
        // SearchActivity_ViewBinding assigns them.
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs after initView because it attaches listeners to historyAdapter, which initView
        // creates.
        initEvent();

    }

    /**
     * The color is passed to StatusBarUtils as given, a color resource id here, while
     * StatusBarUtil only receives the text-color flags.
     */
    public void setStatusBarColor(int color, boolean isFonts, boolean transparent) {
        StatusBarUtil.setStatusTextColor(transparent, isFonts, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    private void initView() {
        setStatusBarColor(R.color.white, true, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvHistorySearch.setLayoutManager(gridLayoutManager);
        // Turning off nested scrolling lets an enclosing scroll container scroll the grid along
        // with the rest of the page.
        rvHistorySearch.setNestedScrollingEnabled(false);
        historyAdapter = new HistoryAdapter();
        rvHistorySearch.setAdapter(historyAdapter);

        GridLayoutManager recommendLayoutManager = new GridLayoutManager(this, 3);
        rvRecommend.setLayoutManager(recommendLayoutManager);
        rvRecommend.setNestedScrollingEnabled(false);
        recommenddapter = new Recommenddapter();
        rvRecommend.setAdapter(recommenddapter);
        historyList = getHistoryKeyWord();
        // With no saved keywords, both the history header row and its grid are hidden.
        if (historyList != null && historyList.size() > 0) {
            rvHistorySearch.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
        } else {
            rvHistorySearch.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
        }
        historyAdapter.setNewData(historyList);
    }

    private void initData() {
        // Sets the same list initView already gave the adapter.
        historyAdapter.setNewData(historyList);
    }

    private void initEvent() {
        edittext.addTextChangedListener(textWatcher);
        edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN counts, so one press saves once instead of once for the down
                // event and again for the up event.
                boolean isEnterKeyDown = (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN;
                if (isEnterKeyDown) {
                    keyWord = edittext.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyWord)) {
                        saveHistoryKeyWord(keyWord);
                        llHistory.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the key to the EditText's normal handling; this path
                // saves history but does not open results.
                return false;
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = edittext.getText().toString().trim();
                // Trimming means input of only spaces is treated as empty and gets the toast.
                if (TextUtils.isEmpty(keyWord)) {
                    Toast.makeText(SearchActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    saveHistoryKeyWord(keyWord);
                    // llHistory may have been set GONE by initView when history was empty, and
                    // saveHistoryKeyWord only toggles the grid, so it is shown here.
                    llHistory.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(SearchActivity.this, SearchShopActivity.class);
                    intent.putExtra("keyWord", keyWord);
                    startActivity(intent);
                }
            }
        });
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens results for the tapped keyword without moving it to the front of the
                // history.
                String result = (String) adapter.getItem(position);

                Intent intent = new Intent(SearchActivity.this, SearchShopActivity.class);
                intent.putExtra("keyWord", result);
                startActivity(intent);

            }
        });

        historyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getItem(position);
                deleteHistoryKeyWord(item);
                // Consumed, so releasing the press does not also search an entry.
                return true;
            }
        });
        ivDeleteAllHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    /**
     * A missing or empty stored string yields a new empty ArrayList; otherwise the string is split
     * on commas in stored order.
     */
    private List<String> getHistoryKeyWord() {
        List<String> historyList = new ArrayList<>();
        String keyWordListStr = SPSaveData.getString(this, spKey);
        if (!TextUtils.isEmpty(keyWordListStr)) {
            historyList = SPStringUtils.stringToList(keyWordListStr, ",");
        }

        return historyList;

    }

    /**
     * Moves an existing keyword to the front or inserts a new one there. Example: stored "b,a"
     * plus "a" gives [a, b]; plus "c" gives [c, b, a].
     */
    private void saveHistoryKeyWord(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        List<String> historyList = getHistoryKeyWord();
        if (historyList != null && historyList.size() > 0) {
            if (historyList.contains(keyWord)) {
                historyList.remove(keyWord);
                historyList.add(0, keyWord);
            } else {
                historyList.add(0, keyWord);
            }
        } else {
            historyList.add(keyWord);
        }
        // Each call adds at most one entry to a list this code keeps at ten or fewer, so dropping
        // index 10 removes the single oldest entry and restores the limit.
        if (historyList.size() > 10) {
            historyList.remove(10);
        }
        keyWord2String(historyList);
        this.historyList = historyList;
        historyAdapter.setNewData(this.historyList);
        // Only the grid is toggled here; llHistory visibility is handled by the callers.
        if (this.historyList.size() > 0) {
            rvHistorySearch.setVisibility(View.VISIBLE);
        } else {
            rvHistorySearch.setVisibility(View.GONE);
        }
    }

    /**
     * List.remove(Object) drops only the first equal entry. An absent keyword leaves the list
     * unchanged, but the list is still rewritten.
     */
    private void deleteHistoryKeyWord(String keyWord) {
        List<String> historyList = getHistoryKeyWord();
        if (historyList != null && historyList.size() > 0) {
            historyList.remove(keyWord);
        }
        keyWord2String(historyList);
        this.historyList = historyList;
        historyAdapter.setNewData(this.historyList);
        // Removing the last entry hides the grid, while llHistory keeps its current visibility.
        if (this.historyList != null && this.historyList.size() > 0) {
            rvHistorySearch.setVisibility(View.VISIBLE);
        } else {
            rvHistorySearch.setVisibility(View.GONE);
        }
    }

    /**
     * Writes an empty string back, so later reads of the history return an empty list.
     */
    private void deleteAllHistoryKeyWord() {
        List<String> historyList = getHistoryKeyWord();
        historyList.clear();
        keyWord2String(historyList);
        this.historyList = historyList;
        historyAdapter.setNewData(this.historyList);
        if (this.historyList != null && this.historyList.size() > 0) {
            rvHistorySearch.setVisibility(View.VISIBLE);
        } else {
            rvHistorySearch.setVisibility(View.GONE);
        }
    }

    /**数组转字符串*/
    private void keyWord2String(List<String> list) {
        // Joins with commas and no trailing separator: [c, b, a] becomes "c,b,a", and an empty
        // list becomes "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                sb.append(list.get(i));
            } else {
                sb.append(",");
                sb.append(list.get(i));
            }
        }
        // Every history change is persisted through this single write.
        SPSaveData.putValue(this, spKey, sb.toString());
    }

    /**
     * The public single-View-parameter signature is the form Android needs for a handler named in
     * a layout's android:onClick.
     */
    public void iagefan(View view) {
        finish();
    }

    /**
     * Binds each keyword string to tv_result in item_home_search. It starts with null data, and
     * the list is supplied later through setNewData.
     */
    public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        HistoryAdapter() {
            super(R.layout.item_home_search, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_result, item);

        }
    }

    /**
     * Same row layout and binding as HistoryAdapter, used for the recommend grid.
     */
    public class Recommenddapter extends BaseQuickAdapter<String, BaseViewHolder> {

        Recommenddapter() {
            super(R.layout.item_home_search, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_result, item);

        }
    }
    /**
     * Asks before clearing all history. Outside touches and the first back press are ignored, so
     * only the two buttons close the dialog.
     */
    private void showDeleteDialog() {
        View contentView = View.inflate(this, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(this, 0, 0,
                contentView, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(this.keylistener);
        TextView tvMessage = contentView.findViewById(R.id.tv_message);
        TextView tvConfirm = contentView.findViewById(R.id.tv_logout_confirm);
        TextView tvCancel = contentView.findViewById(R.id.tv_logout_cancel);
        tvMessage.setText("确定删除全部历史记录");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the history is cleared and the grid is hidden.
                roundCornerDialog.dismiss();
                deleteAllHistoryKeyWord();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }



}
