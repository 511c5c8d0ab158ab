/*
 * Search screen: the user types a keyword or picks a past one, checks tags in up to four
 * flow-layout groups, and the result opens ProductListActivity. initView creates the
 * SearchViewModel and wires the history tap and the keyboard search action. initData subscribes to
 * the view model's LiveData, requests dictionary data whose entries are split by key into style,
 * series, category and product tags, and loads saved history. Each tag group is made visible and
 * given an adapter only when its observer receives a non-empty list. When the request fails, the
 * tags come from the copy cached under "searchTag" by the last successful reply.
 */
package com.lorranex.ui.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.reflect.TypeToken;
import com.lorranex.R;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.SearchBinding;
import retrofit2.Call;
import com.lorranex.callback2.ResponseCallback;
import com.lorranex.config2.UserSession;
import com.lorranex.network.RequestManager;
import com.lorranex.repository.model.CompanyAppConfig;
import com.lorranex.repository.model.KeyValue;
import com.lorranex.repository.model.Tag;
import com.lorranex.ui.product.ProductListActivity;
import com.lorranex.util.ImageLoader;
import com.lorranex.util.JsonUtils;
import com.lorranex.util.AppUtils;
import com.lorranex.util.SpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity<SearchBinding, SearchViewModel> {
    private TagAdapter<String> keywordAdapter;
    private TagAdapter<Tag> styleAdapter;
    private TagAdapter<Tag> seriesAdapter;
    private TagAdapter<Tag> categoryAdapter;
    private TagAdapter<Tag> productTagAdapter;
    /**
     * Read from the session in initView to load the background image.
     */
    private CompanyAppConfig appConfig;

    /**
     * Called by the productTags observer. A null or empty list changes nothing. Each tag is drawn
     * as an inflated TextView showing Tag.getName, and startProductList maps the flow's selected
     * positions back into the same LiveData list.
     */
    private void showProductTags(List<Tag> tags) {
        if (tags != null && tags.size() > 0) {
            binding.productTagLayout.setVisibility(View.VISIBLE);
            productTagAdapter = new TagAdapter<Tag>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, Tag element) {
                    // attachToRoot is false: the FlowLayout adds the view itself, while the parent
                    // still supplies layout params for inflation.
                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                            .inflate(R.layout.item_search_tag_textview,
                                    binding.productTagFlow, false);
                    tv.setText(element.getName());
                    return tv;
                }
            };
            binding.productTagFlow.setAdapter(productTagAdapter);
        }
    }

    /**
     * A history tap searches that keyword at once. The position indexes the current
     * historyKeywords value, the list the adapter was built from. Returning true marks the click
     * as handled.
     */
    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        if (viewModel.historyKeywords.getValue() != null) {
            startProductList(viewModel.historyKeywords.getValue().get(position));
        }
        return true;
    }

    /**
     * Only the keyboard's search action starts a search; returning false does not consume the
     * action, so the widget's default handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索
            startProductList(viewModel.keyword.getValue());
        }
        return false;
    }

    /**
     * Takes a View so it can serve as a click handler; it searches the current keyword like the
     * keyboard action does.
     */
    public void search(View view) {
        startProductList(viewModel.keyword.getValue());
    }

    /**
     * A null or empty keyword is not saved to history, but the product list still opens with
     * whatever tags are checked.
     */
    private void startProductList(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            viewModel.saveKeywordAsync(keyword);
        }

        List<Tag> styles = null;
        // getSelectedList gives positions in the flow, which index the matching LiveData list.
        // Example: checked {0, 2} over [A, B, C] gives styles [A, C], in the set's iteration
        // order. A group with nothing checked or no loaded tags stays null, not an empty list.
        Set<Integer> checkedStyles = binding.styleFlow.getSelectedList();
        if (checkedStyles != null && checkedStyles.size() > 0) {
            List<Tag> allStyles = viewModel.styleTags.getValue();
            if (allStyles != null && allStyles.size() > 0) {
                styles = new ArrayList<>();
                for (Integer index : checkedStyles) {
                    styles.add(allStyles.get(index));
                }
            }
        }
        // Series, categories and product tags use the same index mapping, each against its own
        // flow and LiveData list.
        List<Tag> series = null;
        Set<Integer> checkedSeries = binding.seriesFlow.getSelectedList();
        if (checkedSeries != null && checkedSeries.size() > 0) {
            List<Tag> allSeries = viewModel.seriesTags.getValue();
            if (allSeries != null && allSeries.size() > 0) {
                series = new ArrayList<>();
                for (Integer index : checkedSeries) {
                    series.add(allSeries.get(index));
                }
            }
        }

        List<Tag> categories = null;
        Set<Integer> checkedCategories = binding.categoryFlow.getSelectedList();
        if (checkedCategories != null && checkedCategories.size() > 0) {
            List<Tag> allCategories = viewModel.categoryTags.getValue();
            if (allCategories != null && allCategories.size() > 0) {
                categories = new ArrayList<>();
                for (Integer index : checkedCategories) {
                    categories.add(allCategories.get(index));
                }
            }
        }

        List<Tag> productTags = null;
        Set<Integer> checkedTags = binding.productTagFlow.getSelectedList();
        if (checkedTags != null && checkedTags.size() > 0) {
            List<Tag> allTags = viewModel.productTags.getValue();
            if (allTags != null && allTags.size() > 0) {
                productTags = new ArrayList<>();
                for (Integer index : checkedTags) {
                    productTags.add(allTags.get(index));
                }
            }
        }


        // Any unchecked group is passed as null, and keyword may be null or empty here.
        ProductListActivity.startWithSearch(SearchActivity.this, keyword, styles, series, categories, productTags);
    }

    /**
     * Same pattern as showProductTags, for the category group fed by categoryTags.
     */
    private void showCategories(List<Tag> categories) {
        if (categories != null && categories.size() > 0) {
            binding.categoryLayout.setVisibility(View.VISIBLE);
            categoryAdapter = new TagAdapter<Tag>(categories) {
                @Override
                public View getView(FlowLayout parent, int position, Tag element) {
                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                            .inflate(R.layout.item_search_tag_textview,
                                    binding.categoryFlow, false);
                    tv.setText(element.getName());
                    return tv;
                }
            };
            binding.categoryFlow.setAdapter(categoryAdapter);
        }
    }

    /**
     * Same pattern as showProductTags, for the series group fed by seriesTags.
     */
    private void showSeries(List<Tag> series) {
        if (series != null && series.size() > 0) {
            binding.seriesLayout.setVisibility(View.VISIBLE);
            seriesAdapter = new TagAdapter<Tag>(series) {
                @Override
                public View getView(FlowLayout parent, int position, Tag element) {
                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                            .inflate(R.layout.item_search_tag_textview,
                                    binding.seriesFlow, false);
                    tv.setText(element.getName());
                    return tv;
                }
            };
            binding.seriesFlow.setAdapter(seriesAdapter);
        }
    }

    /**
     * Same pattern as showProductTags, for the style group fed by styleTags.
     */
    private void showStyles(List<Tag> styles) {
        if (styles != null && styles.size() > 0) {
            binding.styleLayout.setVisibility(View.VISIBLE);
            styleAdapter = new TagAdapter<Tag>(styles) {
                @Override
                public View getView(FlowLayout parent, int position, Tag element) {
                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                            .inflate(R.layout.item_search_tag_textview,
                                    binding.styleFlow, false);
                    tv.setText(element.getName());
                    return tv;
                }
            };
            binding.styleFlow.setAdapter(styleAdapter);
        }
    }

    /**
     * History holds plain strings and uses item_textview instead of the tag layout; taps are
     * routed through onHistoryTagClick, which is set in initView.
     */
    private void showKeywords(List<String> keywords) {
        if (keywords != null && keywords.size() > 0) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            keywordAdapter = new TagAdapter<String>(keywords) {
                @Override
                public View getView(FlowLayout parent, int position, String element) {
                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                            .inflate(R.layout.item_textview,
                                    binding.historyFlow, false);
                    tv.setText(element);
                    return tv;
                }
            };
            binding.historyFlow.setAdapter(keywordAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // initData reads viewModel, so initView must run first; the AndroidViewModelFactory
        // supplies the Application that SearchViewModel's constructor needs.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SearchViewModel.class);
        viewModel.bindTo(stateLiveData);
        binding.setViewModel(viewModel);
        binding.historyFlow.setOnTagClickListener((view, position, parent) ->
                 onHistoryTagClick(view, position, parent));
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) ->
                 onEditorAction(v, actionId, event));
        // appConfig must be non-null here; its background image path is turned into an http URL
        // and loaded behind the screen.
        appConfig = UserSession.SessionHolder.getInstance().getAppConfig();
        ImageLoader.loadImage(this, AppUtils.toHttpUrl(appConfig.getCompanyBGImg()), binding.backgroundImage);

    }


    @Override
    public void initData() {
        // Each observer is tied to this activity's lifecycle and rebuilds its group whenever its
        // list changes, including lists posted by either request callback.
        viewModel.historyKeywords.observe(this, keywords -> showKeywords(keywords));
        viewModel.styleTags.observe(this, tags -> showStyles(tags));
        viewModel.seriesTags.observe(this, tags -> showSeries(tags));
        viewModel.categoryTags.observe(this, tags -> showCategories(tags));
        viewModel.productTags.observe(this, tags -> showProductTags(tags));
        // Raised with setValue on the main thread; the success callback and the error callback
        // each lower it with postValue.
        viewModel.showLoading.setValue(true);
        RequestManager requestManager = RequestManager.Holder.getInstance();
        Call<List<KeyValue>> call = requestManager.apiService.getDictionaryData();
        requestManager.pendingRequests.add(call);
        call.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object obj) {
                // This is an unchecked cast: a body of another element type would only fail later,
                // when its elements are read.
                List<KeyValue> keyValues = (List<KeyValue>) obj;
                if (keyValues != null && keyValues.size() > 0) {
                    // cache the tags so they are still available when the request fails
                    SpUtils.putValue(SpUtils.getDefaultPreferences(), "searchTag", JsonUtils.toJson(keyValues));
                    if (keyValues != null && keyValues.size() > 0) {
                        for (KeyValue keyValue : keyValues) {
                            // Keys are matched exactly against Styles, Series, Categorys and
                            // ProductTag, and any other key is ignored. An empty value skips the
                            // entry, leaving that group's previous list in place.
                            if ("Styles".equals(keyValue.getKey())) {
                                if (TextUtils.isEmpty(keyValue.getValue())) {
                                    continue;
                                }
                                // Each value is itself a JSON array of Tag; the TypeToken keeps
                                // the List<Tag> element type for the parser.
                                List<Tag> tags = JsonUtils.fromJsonType(keyValue.getValue(), new TypeToken<List<Tag>>() {
                                }.getType());
                                // postValue works from any thread; the styleTags observer then
                                // builds the style group.
                                viewModel.styleTags.postValue(tags);
                            } else if ("Series".equals(keyValue.getKey())) {
                                if (TextUtils.isEmpty(keyValue.getValue())) {
                                    continue;
                                }
                                List<Tag> tags = JsonUtils.fromJsonType(keyValue.getValue(), new TypeToken<List<Tag>>() {
                                }.getType());
                                viewModel.seriesTags.postValue(tags);
                            } else if ("Categorys".equals(keyValue.getKey())) {
                                if (TextUtils.isEmpty(keyValue.getValue())) {
                                    continue;
                                }
                                List<Tag> tags = JsonUtils.fromJsonType(keyValue.getValue(), new TypeToken<List<Tag>>() {
                                }.getType());
                                viewModel.categoryTags.postValue(tags);
                            } else if ("ProductTag".equals(keyValue.getKey())) {
                                if (TextUtils.isEmpty(keyValue.getValue())) {
                                    continue;
                                }
                                List<Tag> tags = JsonUtils.fromJsonType(keyValue.getValue(), new TypeToken<List<Tag>>() {
                                }.getType());
                                viewModel.productTags.postValue(tags);
                            }
                        }
                    }
                }
                // Loading is cleared on every success, including when the list is null or empty
                // and nothing is cached or posted.
                viewModel.showLoading.postValue(false);
            }

            @Override
            public void onError(String error) {
                // The error path clears loading first, then falls back to the cached copy.
                viewModel.showLoading.postValue(false);

                // Reads the copy that the success path saved under searchTag; the loop below runs
                // only when parsing it yields entries.
                String keyValuesStr = SpUtils.getDefaultPreferences().getString("searchTag", "");
                List<KeyValue> keyValues = JsonUtils.fromJsonType(keyValuesStr, new TypeToken<List<KeyValue>>() {
                }.getType());
                if (keyValues != null && keyValues.size() > 0) {
                    // Same key dispatch as the success path, applied to the cached entries.
                    for (KeyValue keyValue : keyValues) {
                        if ("Styles".equals(keyValue.getKey())) {
                            if (TextUtils.isEmpty(keyValue.getValue())) {
                                continue;
                            }
                            List<Tag> tags = JsonUtils.fromJsonType(keyValue.getValue(), new TypeToken<List<Tag>>() {
                            }.getType());
                            viewModel.styleTags.postValue(tags);
                        } else if ("Series".equals(keyValue.getKey())) {
                            if (TextUtils.isEmpty(keyValue.getValue())) {
                                continue;
                            }
                            List<Tag> tags = JsonUtils.fromJsonType(keyValue.getValue(), new TypeToken<List<Tag>>() {
                            }.getType());
                            viewModel.seriesTags.postValue(tags);
                        } else if ("Categorys".equals(keyValue.getKey())) {
                            if (TextUtils.isEmpty(keyValue.getValue())) {
                                continue;
                            }
                            List<Tag> tags = JsonUtils.fromJsonType(keyValue.getValue(), new TypeToken<List<Tag>>() {
                            }.getType());
                            viewModel.categoryTags.postValue(tags);
                        } else if ("ProductTag".equals(keyValue.getKey())) {
                            if (TextUtils.isEmpty(keyValue.getValue())) {
                                continue;
                            }
                            List<Tag> tags = JsonUtils.fromJsonType(keyValue.getValue(), new TypeToken<List<Tag>>() {
                            }.getType());
                            viewModel.productTags.postValue(tags);
                        }

                    }
                }

            }
        });
        // History loads on its own thread and arrives by postValue on historyKeywords, whose
        // observer was registered above.
        viewModel.loadHistoryAsync();

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the running instance receives a new intent, the history is reloaded from
        // preferences without recreating the screen.
        viewModel.loadHistoryAsync();
    }
}
